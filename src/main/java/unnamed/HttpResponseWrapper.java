/*
 * Wraps an OkHttp response as a ContentSource2. The status code and declared body length are
 * captured at construction. The body text is read on the first getContent call and cached.
 * getIndex returns the attempt number and getLimit returns the status code.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A content source based on an HTTP response.
 */
public class HttpResponseWrapper implements ContentSource2 {

    public String cachedBody;
    public Response response;
    public int attempt;
    public int statusCode;
    public int contentLength;

    public HttpResponseWrapper(Response response, int attempt) {
        cachedBody = null;
        this.response = response;
        this.attempt = attempt;
        this.statusCode = response.code();

        ResponseBody body = this.response.body();
        if (body != null) {
            // OkHttp reports -1 when the length is unknown, so the count can be -1.
            this.contentLength = (int) body.contentLength();
        } else {
            this.contentLength = 0;
        }
    }

    @Override
    public int getCount() {
        return this.contentLength;
    }

    @Override
    public String getContent() throws IOException {
        // An OkHttp body can be read only once, so the text is cached here. A missing body becomes
        // an empty string, which also keeps later calls from reading again.
        if (cachedBody == null) {
            ResponseBody body = response.body();
            if (body != null) {
                cachedBody = body.string();
            }
            if (cachedBody == null) {
                cachedBody = "";
            }
        }

        return cachedBody;
    }

    @Override
    public int getIndex() {
        return this.attempt;
    }

    @Override
    public int getLimit() {
        return this.statusCode;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(getClass().getSimpleName());
        sb.append('@');
        sb.append(hashCode());
        sb.append(cachedBody);
        sb.append(statusCode);
        sb.append(attempt);
        sb.append(contentLength);
        return sb.toString();
    }

}
