/*
 * Writes the inflated payload of a compressed picture record to a file. writeDecompressed takes
 * the record's raw bytes and reads a PictureHeader from offset 16. It skips past the header region
 * and streams the rest through a zlib inflater to the output in 4096-byte chunks. I/O errors are
 * rethrown wrapped in HSLFException.
 */
package unnamed;

import com.office.viewer.java.awt.Dimension;
import com.office.viewer.java.awt.Rectangle;
import com.office.viewer.poi.hslf.exceptions.HSLFException;
import com.office.viewer.poi.util.LittleEndian;

import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.InflaterInputStream;

public abstract class CompressedRecord extends RecordBase {
    public CompressedRecord() {
        super();
    }

    /**
     * The output stream is written to but not closed, so the caller keeps ownership of it.
     */
    public void writeDecompressed(FileOutputStream out) {
        try {
            byte[] mybyte = getRawData();
            // Inflation starts 8 + 34 + 8 = 50 bytes into the raw data.
            InputStream oi = new ByteArrayInputStream(mybyte);
            oi.skip(8);
            PictureHeader pictureHeader = new PictureHeader();
            pictureHeader.parse(mybyte, 16);
            oi.skip(pictureHeader.headerSize() + 8);
            InflaterInputStream ii = new InflaterInputStream(oi);
            byte[] filebytes = new byte[4096];
            int len = 0;
            // read returns -1 only at the end of the inflated data, which ends the loop; a 0-byte
            // read writes nothing and the loop goes on.
            while ((len = ii.read(filebytes)) >= 0) {
                out.write(filebytes, 0, len);
            }
            ii.close();
            return;
        } catch (IOException e) {
            throw new HSLFException(e);
        }
    }

    public static class PictureHeader {
        public Rectangle bounds;
        public Dimension size;
        public int refId;
        public int flags;
        public int transparency = 0xFE;
        public int dataLength;

        public PictureHeader() {

        }

        public int headerSize() {
            return 34;
        }

        /**
         * Eight four-byte little-endian ints cover start to start + 31; flags is read at start +
         * 32 and transparency at start + 33.
         */
        public void parse(byte[] source, int start) {
            int pos = start;
            dataLength = LittleEndian.getInt(source, pos);
            pos += 4;
            int x = LittleEndian.getInt(source, pos);
            pos += 4;
            int y = LittleEndian.getInt(source, pos);
            pos += 4;
            int x2 = LittleEndian.getInt(source, pos);
            pos += 4;
            int y2 = LittleEndian.getInt(source, pos);
            pos += 4;
            // Bounds come from corner coordinates, not from width and height: x=10 and x2=110 give
            // a width of 100.
            bounds = new Rectangle(x, y, (x2 - x), (y2 - y));

            int width = LittleEndian.getInt(source, pos);
            pos += 4;
            int height = LittleEndian.getInt(source, pos);
            pos += 4;
            size = new Dimension(width, height);
            refId = LittleEndian.getInt(source, pos);
            pos += 4;
            flags = LittleEndian.L丨1丨1丨I(source, pos);
            pos += 1;
            transparency = LittleEndian.L丨1丨1丨I(source, pos);
        }
    }
}
