/*
 * Supplies a request body converter for Retrofit methods annotated with Upload and leaves every
 * other method to other converter factories.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class UploadConverterFactory extends Converter.Factory {

    @Nullable
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
        Annotation[] parameterAnnotations, Annotation[] methodAnnotations,
        Retrofit retrofit) {
        boolean isUpload = false;
        // Scans only method annotations; an Upload on a parameter does not count.
        for (Annotation methodAnnotation : methodAnnotations) {
            if(methodAnnotation instanceof Upload) {
                isUpload = true;
                break;
            }
        }
        if(isUpload) {
            return new UploadBodyConverter();
        }

        // Returning null tells Retrofit this factory cannot handle the type, so Retrofit tries the
        // next registered factory.
        return null;
    }

    @Override
    public @Nullable Converter<ResponseBody, ?> responseBodyConverter(Type type,
            Annotation[] parameterAnnotations, Retrofit retrofit) {
        // The base Converter.Factory returns null here, so responses are always left to other
        // factories.
        return super.responseBodyConverter(type, parameterAnnotations, retrofit);
    }
}
