/*
 * Abstracts a byte source offering read, position and available calls.
 */
package unnamed;

public interface ByteStreamReader {

    int read();

    int position();

    int available();
}
