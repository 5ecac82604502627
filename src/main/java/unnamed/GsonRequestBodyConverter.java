/*
 * Serializes a request object to a JSON body for Retrofit. The given TypeAdapter writes the value
 * through a Gson JsonWriter into an in-memory okio buffer as UTF-8.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import retrofit2.Converter;

/**
 * 请求实体转为 JSON 请求体
 */
public final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    public static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        // newJsonWriter carries over the Gson instance's writer settings, such as null
        // serialization and HTML escaping.
        JsonWriter jsonWriter = gson.newJsonWriter(new OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8));
        adapter.write(jsonWriter, value);
        // Closing flushes the buffered writer into the okio buffer; reading the bytes before this
        // could miss data.
        jsonWriter.close();
        // The body holds every byte written and is typed with MEDIA_TYPE.
        return RequestBody.create(buffer.readByteString(), MEDIA_TYPE);
    }
}
