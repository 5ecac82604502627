package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.Metadata;

import java.io.EOFException;
import java.io.IOException;

/** Facilitates extraction of ID3 tag metadata. */
public final class Id3Reader {

    /**
     * Reused across calls, so one instance must not read two inputs at once.
     */
    public final ByteReader id3HeaderBuffer = new ByteReader(10);

    /**
     * Reads ID3 tag metadata from the current read position, returning it if found.
     *
     * <p>After this method completes, the read position of {@code input} will point to the first byte
     * after any ID3 metadata found.
     *
     * @param input The input to read ID3 metadata from.
     * @param id3Options An optional predicate to select which ID3 frames to decode.
     * @return The first ID3 tag decoded into a {@link Metadata} object. May be null if ID3 tag is
     *     not found in the input.
     * @throws IOException If an error occurred peeking from the input.
     */
    @Nullable
    public Metadata readId3Metadata(
            BinaryStream input, @Nullable Id3Decoder.Id3Options id3Options) throws IOException {
        Metadata metadata = null;
        int bytesRead = 0;

        // Consecutive tags are walked; only the first is decoded, later ones are skipped but
        // counted.
        while (true) {
            try {
                input.writeBytes(id3HeaderBuffer.getData(), 0, 10);
            } catch (EOFException e) {
                // The input isn't long enough for there to be any more tags.
                break;
            }
            id3HeaderBuffer.setPosition(0);
            int id = id3HeaderBuffer.readUnsignedInt24();
            // 4801587 is "ID3" as a 24-bit value.
            if (id != 4801587) {
                break;
            }

            id3HeaderBuffer.skipBytes(3); // Skip major version, minor version and flags.
            int framesLength = id3HeaderBuffer.readSyncSafeInt();
            // Frames length is syncsafe, 7 bits per byte, e.g. 00 00 02 01 gives 257, so the tag
            // is 267 bytes.
            int tagLength = 10 + framesLength;

            if (metadata == null) {
                byte[] id3Data = new byte[tagLength];
                System.arraycopy(id3HeaderBuffer.getData(), 0, id3Data, 0, 10);
                input.writeBytes(id3Data, 10, framesLength);
                metadata = new Id3Decoder(id3Options).decode(id3Data, tagLength);
            } else {
                input.seekBy(framesLength);
            }

            bytesRead += tagLength;
        }
        // Rewinds then skips all tags found, leaving the position after the last tag, or at the
        // start if none.
        input.reset();
        input.seekBy(bytesRead);
        return metadata;
    }
}
