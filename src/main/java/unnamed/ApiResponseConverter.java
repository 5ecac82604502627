/*
 * Turns a Retrofit response body into the requested type after checking the status code in its
 * JSON envelope. The text is parsed into SimpleInfo for code and msg, and each listed non-success
 * code becomes a matching exception that carries both. Only code 200 reaches the final step, which
 * decodes the same text again into the target type with the supplied Gson.
 */
package unnamed;

import com.galdevex.poem.data.bean.SimpleInfo;
import com.galdevex.poem.data.exception.ForbidException;
import com.galdevex.poem.data.exception.NoDataException;
import com.galdevex.poem.data.exception.NotExistException;
import com.galdevex.poem.data.exception.OutLineException;
import com.galdevex.poem.data.exception.ParameterException;
import com.galdevex.poem.data.exception.PullBackException;
import com.galdevex.poem.data.exception.RemoteLoginExpiredException;
import com.galdevex.poem.data.exception.ServerResponseException;
import com.galdevex.poem.data.exception.UnLoginException;
import com.galdevex.poem.data.exception.WarningException;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * api body转换为实体对象
 */
public final class ApiResponseConverter<T> implements Converter<ResponseBody, T> {
    /**
     * Target type for the final decode; used only after the envelope check passes.
     */
    public Type type;
    public Gson gson;

    public ApiResponseConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody responseBody) throws IOException {
        // The finally block closes the body whether the method returns or throws.
        try {
            // The body stream can be consumed only once, so the text is kept and reused for both
            // parses.
            String jsonStr = responseBody.string();
            SimpleInfo simpleInfo = new Gson().fromJson(jsonStr, SimpleInfo.class);
            if (simpleInfo.getCode() == 432) {
                throw new OutLineException(simpleInfo.getMsg(), simpleInfo.getCode());
            }
            if (simpleInfo.getCode() == 431) {
                throw new RemoteLoginExpiredException(simpleInfo.getMsg(), simpleInfo.getCode());
            }
            if (simpleInfo.getCode() == 401) {
                throw new UnLoginException(simpleInfo.getMsg(), simpleInfo.getCode());
            }
            if (simpleInfo.getCode() == 204) {//无数据
                throw new NoDataException(simpleInfo.getMsg(), simpleInfo.getCode());
            }
            // Two codes share one exception type here, as 10004 and 10005 do further down with
            // WarningException.
            if (simpleInfo.getCode() == 10001 || simpleInfo.getCode() == 10002) {
                throw new ForbidException(simpleInfo.getMsg(), simpleInfo.getCode());
            }
            if (simpleInfo.getCode() == 400) {
                throw new ServerResponseException(simpleInfo.getMsg(), simpleInfo.getCode());
            }
            if (simpleInfo.getCode() == 10012) {
                throw new PullBackException(simpleInfo.getMsg(), simpleInfo.getCode());
            }
            if (simpleInfo.getCode() == 10003) {//不存在
                throw new NotExistException(simpleInfo.getMsg(), simpleInfo.getCode());
            }
            if (simpleInfo.getCode() == 412) {//参数错误
                throw new ParameterException(simpleInfo.getMsg(), simpleInfo.getCode());
            }
            if (simpleInfo.getCode() == 10004) {
                throw new WarningException(simpleInfo.getMsg(), simpleInfo.getCode());
            }
            if (simpleInfo.getCode() == 10005) {
                throw new WarningException(simpleInfo.getMsg(), simpleInfo.getCode());
            }
            // Catch-all for any code not matched above: 500, for example, passes every earlier
            // check and lands here as ServerResponseException, the same type used for 400. A
            // specific check placed below this line would never be reached.
            if (simpleInfo.getCode() != 200) {
                throw new ServerResponseException(simpleInfo.getMsg(), simpleInfo.getCode());
            }
            return gson.fromJson(jsonStr, type);
        } finally {
            responseBody.close();
        }
    }
}
