/*
 * Declares a channel type that is both a sending and a receiving channel, plus a nested singleton
 * that holds its default buffer size, read from a system property when that nested class is
 * initialized.
 */
package unnamed;

import kotlinx.coroutines.channels.ReceiveChannel;

/**
 * 缓冲的接收通道。
 */
public interface BufferedReceiveChannel<E> extends SendingChannel<E>, ReceiveChannel<E> {

    final class Companion {

        public static final Companion INSTANCE = new Companion();
        public static final int DEFAULT_BUFFER;

        /**
         * 获取 [BufferedReceiveChannel] 的默认缓冲区大小。
         *
         * 可以使用 JVM 属性 `kotlinx.coroutines.channels.defaultBuffer` 进行重写。
         */
        public final int getDefaultBuffer() {
            return DEFAULT_BUFFER;
        }

        static {
            String DEFAULT_BUFFER_Name = "kotlinx.coroutines.channels.defaultBuffer";
            // The static block runs once, at class initialization, so later changes to the
            // property do not change DEFAULT_BUFFER.
            DEFAULT_BUFFER = SystemProps.getInt(
                    DEFAULT_BUFFER_Name,
                    64,
                    1,
                    0x7ffffffe
            );
        }
    }

    /**
     * Lets callers reach the singleton through the interface without naming the nested class.
     */
    Companion COMPANION = Companion.INSTANCE;
}
