package unnamed;

import anet.channel.bytes.ByteArray;

import anetwork.channel.aidl.DefaultFinishEvent;

import java.util.List;
import java.util.Map;

/**
 * Request listener.
 */
public interface RequestListener2 {

    /**
     * Request finish event.
     *
     * @param event event
     */
    void onFinish(DefaultFinishEvent event);

    /**
     * Data related response event.
     *
     * @param buffer    data container
     */
    void onData(int dataIndex, int totalLen, ByteArray buffer);

    /**
     * Http response code arrived event.
     *
     * @param httpCode 状态码
     * @param headers  响应头
     */
    void onResponseCode(int httpCode, Map<String, List<String>> headers);
}
