/*
 * Wraps a File as an OkHttp request body whose content type is multipart/form-data.
 */
package unnamed;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Converter;

/**
 * 上传文件转为请求体
 */
public class UploadBodyConverter implements Converter<File, RequestBody> {
    @Override
    public RequestBody convert(File file) {
        return RequestBody.create(file, MediaType.parse("multipart/form-data"));
    }
}
