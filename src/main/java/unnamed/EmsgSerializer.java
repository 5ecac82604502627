package unnamed;

import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * 负责将{@link EventMessage}序列化为字节数组。
 */
public final class EmsgSerializer {

  /**
   * 用于存储序列化后的字节数据。
   */
  public final ByteArrayOutputStream buffer;

  /**
   * 基于{@link #buffer}的数据输出流，方便写入不同类型的数据。
   */
  public final DataOutputStream output;

  /**
   * 创建一个EmsgSerializer实例，初始化用于数据写入的输出流和缓冲区。
   */
  public EmsgSerializer() {
    //初始化缓冲区大小为512字节
    this.buffer = new ByteArrayOutputStream(512);
    this.output = new DataOutputStream(buffer);
  }

  /**
   * 将字符串逐字节写入输出流（每个字符只写低8位），并以0作为终止符。
   *
   * @param stream 数据输出流.
   * @param s      待写入的字符串.
   * @throws IOException 如果写入数据过程中发生I/O错误.
   */
  public static void writeNullTerminated(DataOutputStream stream, String s) throws IOException {
    stream.writeBytes(s);
    stream.writeByte(0);
  }

  /**
   * 将 {@link EventMessage} 序列化为字节数组：两个以0结尾的字符串、两个long值以及消息数据。
   *
   * @param eventMessage 待序列化的 {@link EventMessage} 对象.
   * @return 返回包含序列化后数据的字节数组.
   * @throws RuntimeException 如果序列化过程中发生 {@link IOException}.
   */
  public byte[] serialize(EventMessage eventMessage) {
    //重置输出缓冲区
    buffer.reset();
    try {
      writeNullTerminated(output, eventMessage.l丨Li1LL);
      //为空时写入空字符串
      String value = eventMessage.iI丨LLL1 != null ? eventMessage.iI丨LLL1 : "";
      writeNullTerminated(output, value);
      // Each long takes 8 bytes. Strings "a" and "" with 3 data bytes give 2+1+16+3 = 22 bytes.
      output.writeLong(eventMessage.I丨iL);
      output.writeLong(eventMessage.L丨1丨1丨I);
      //写入消息数据
      output.write(eventMessage.messageData);
      //刷新输出流，确保所有数据已写入缓冲区
      output.flush();
      //返回序列化后的字节数组
      return buffer.toByteArray();
    } catch (IOException ioException) {
      // The checked IOException is rethrown unchecked, so callers need no throws clause.
      throw new RuntimeException(ioException);
    }
  }
}
