/*
 * Collects byte arrays in order and joins them into one array on demand, keeping the joined result
 * as the single stored chunk so later calls can reuse it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ByteArrayBuffer {
    public final List<byte[]> buffers;

    public ByteArrayBuffer() {
        buffers = new ArrayList<byte[]>(1);
    }

    public void append(byte[] array) {
        if (array == null) {
            throw new IllegalArgumentException("array cannot be null");
        }

        buffers.add(array);
    }
    
    /**
     * Returns null when nothing was appended; with one chunk, the stored array itself is returned
     * rather than a copy.
     */
    public byte[] toByteArray() {
        if (buffers.isEmpty()) {
            return null;
        }
        
        if (buffers.size() > 1) {
            int size = 0;
            for (byte[] array : buffers) {
                size += array.length;
            }
            
            byte[] newBuffer = new byte[size];
            int position = 0;
            for (byte[] array: buffers) {
                System.arraycopy(array, 0, newBuffer, position, array.length);
                position += array.length;
            }
            // Replacing the chunks with the merged array means a repeat call skips the copy, e.g.
            // chunks of 3 and 5 bytes become one 8-byte chunk.
            buffers.clear();
            buffers.add(newBuffer);
        }
        //noinspection UnnecessaryLocalVariable
        byte[] newBuffer = buffers.get(0);
        return newBuffer;
    }
}
