/*
 * Declares a byte stream on top of ByteReader that reads fully or partly, writes, skips, seeks
 * relative to the current place, pushes bytes back and resets. It also reports a length, a
 * position and a mark position; all offset and length arguments address the caller's buffer.
 */
package unnamed;

import java.io.IOException;

public interface BinaryStream extends ByteReader {

    boolean checkFlag(int flag, boolean errorOnSign) throws IOException;

    boolean tryReadFully(byte[] buffer, int offset, int length, boolean allowEof) throws IOException;

    boolean tryReadFullyStrict(byte[] buffer, int offset, int length, boolean allowEof) throws IOException;

    void reset();

    void seekBy(int offset) throws IOException;

    void writeBytes(byte[] buffer, int offset, int length) throws IOException;

    int readPartial(byte[] buffer, int offset, int length) throws IOException;

    long getLength();

    long getPosition();

    long getMarkPosition();

    /**
     * Redeclared from ByteReader so that it sits with this interface's other buffer methods.
     */
    @Override
    int read(byte[] buffer, int offset, int length) throws IOException;

    void readFully(byte[] buffer, int offset, int length) throws IOException;

    int skip(int length) throws IOException;

    void pushBack(int count) throws IOException;
}
