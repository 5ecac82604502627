package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Charset utilities
 */
public class CharsetUtils {

    /**
     * 对字节数组进行解码，如果 {@code value} 值为 {@code null} 则返回 {@code null}
     *
     * @param value 字节数组值
     * @param charset 字符集
     * @return 解码后的字符串
     */
    public static String decode(byte[] value, Charset charset) {
        // new String replaces malformed input with the charset's replacement character instead of
        // throwing.
        return value == null ? null : new String(value, charset);
    }

    /**
     * 对字符串进行编码，如果 {@code value} 值为 {@code null} 则返回 {@code null}
     *
     * @param value   需要编码的字符串值
     * @param charset 字符集
     * @return 编码后的字节数组
     */
    public static byte[] encode(String value, Charset charset) {
        // getBytes replaces unmappable characters with the charset's default replacement instead
        // of throwing.
        return value == null ? null : value.getBytes(charset);
    }

    /**
     * 对字符串进行 UTF-8 编码，如果 {@code value} 值为 {@code null} 则返回 {@code null}
     *
     * @param value 需要编码的字符串值
     * @return 编码后的字节数组
     */
    public static byte[] encodeUtf8(String value) {
        return encode(value, StandardCharsets.UTF_8);
    }

    /**
     * 对字节数组进行 UTF-8 解码，如果 {@code value} 值为 {@code null} 则返回 {@code null}
     *
     * @param value 字节数组值
     * @return 解码后的字符串
     */
    public static String decodeUtf8(byte[] value) {
        return decode(value, StandardCharsets.UTF_8);
    }
}
