package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.text.SubtitleDecoderException;

import java.nio.ByteBuffer;

/**
 * Base class for text {@link SubtitleDecoder} implementations.
 * 一个抽象类，TextSubtitleDecoder，它被用于解码文本格式的字幕。
 * 成员变量：
 * 类中有一个成员变量：name，表示当前解码器的名称。
 * 构造方法：
 * 构造方法接收一个 String 类型的参数 name，用于初始化解码器的名称。
 * 主要内容：
 * decode 方法：实现了解码操作的主要逻辑。在方法中，根据解码得到的字幕数据，初始化输出缓冲区，并返回解码过程中的异常对象。
 * decodeSubtitle 方法：抽象方法，用于具体解码逻辑的实现，由子类来实现具体的解码过程。
 * createInputBuffer 和 createOutputBuffer 方法：用于创建输入缓冲区和输出缓冲区对象。
 * setPositionUs 方法：设置解码的位置，这里的实现是空的。
 *
 * 总体来说，TextSubtitleDecoder 提供了一个通用的解码器框架，子类可以通过实现 decodeSubtitle 方法来实现不同文本格式字幕的解码。
 */
public abstract class TextSubtitleDecoder extends SimpleDecoder<SubtitleInputBuffer, OffsetTimeline, SubtitleDecoderException>
        implements SubtitleDecoder {

    public final String name;

    /**
     * @param name The name of the decoder.
     */
    public TextSubtitleDecoder(String name) {
        // The pool holds two input and two output buffers.
        super(new SubtitleInputBuffer[2], new OffsetTimeline[2]);
        this.name = name;
        // 输入缓冲区的初始化大小为 1024 字节。
        setInitialInputBufferSize(1024);
    }

    /**
     * 返回 null表示没有出错
     */
    @Nullable
    @Override
    public final SubtitleDecoderException decode(SubtitleInputBuffer inputBuffer, OffsetTimeline outputBuffer,
                                                 boolean reset) {
        // Only SubtitleDecoderException is turned into a return value; any other exception
        // propagates out of decode.
        try {
            // Checks.checkNotNull(...) 方法用于确保数据不为 null。
            ByteBuffer inputBufferData = Checks.checkNotNull(inputBuffer.data);
            // decodeSubtitle 是一个抽象方法，由子类实现，用于解码字幕数据。它接收输入数据缓冲区的数组、长度和一个标志 reset，返回解码后的 Subtitle 对象。
            Subtitle subtitle = decodeSubtitle(inputBufferData.array(), inputBufferData.limit(), reset);
            // 初始化输出内容
            // 将解码后的字幕内容设置到输出缓冲区中。
            outputBuffer.initialize(inputBuffer.timeUs, subtitle, inputBuffer.subsampleOffsetUs);
            outputBuffer.setFlags(Integer.MIN_VALUE);
            // 方法返回 null，表示解码过程无错误。
            return null;
        } catch (SubtitleDecoderException e) {
            // SubtitleDecoderException 对象返回，表示解码过程出现错误。
            return e;
        }
    }

    /**
     * Lets the output buffer created below give itself back to the decoder it came from.
     */
    public static void queueOutput(TextSubtitleDecoder decoder, BaseOutputBuffer outputBuffer) {
        decoder.releaseOutputBuffer(outputBuffer);
    }

    @Override
    public final SubtitleInputBuffer createInputBuffer() {
        return new SubtitleInputBuffer();
    }

    @Override
    public final OffsetTimeline createOutputBuffer() {
        // Releasing an output buffer hands it back to this decoder's pool rather than discarding
        // it.
        return new OffsetTimeline() {
            @Override
            public void release() {
                queueOutput(TextSubtitleDecoder.this, this);
            }
        };
    }

    @Override
    public final SubtitleDecoderException createUnexpectedDecodeException(Throwable error) {
        // Keeps the original error as the cause.
        return new SubtitleDecoderException("Unexpected decode error", error);
    }

    /**
     * Only the first size bytes of data are valid input. Throwing here makes decode return the
     * exception.
     */
    public abstract Subtitle decodeSubtitle(byte[] data, int size, boolean reset)
            throws SubtitleDecoderException;

    @Override
    public void setPositionUs(long positionUs) {
        // Do nothing.
    }
}
