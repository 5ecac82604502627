package unnamed;

import com.office.viewer.poi.openxml4j.exceptions.InvalidFormatException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;

/**
 * This class represents a Part in a Zip Package. A part is a piece of data
 * in a package, to which a content type and a name are associated.
 *
 * @see PackagePart
 */
public class ZipPackagePart extends PackagePart {

    /**
     * The zip entry backing this part.
     */
    public ZipEntry zipEntry;

    /**
     * Constructor. Creates a new instance of ZipPackagePart.
     *
     * @param pack        The container package.
     * @param zipArchive  The zip entry of this part.
     * @param partName    The part name.
     * @param contentType The content type of the part to manage.
     * @throws InvalidFormatException If the superclass constructor rejects the arguments.
     */
    public ZipPackagePart(OpcPackage pack, ZipEntry zipArchive,
                          PackagePartName partName, String contentType) throws InvalidFormatException {
        // The superclass may reject the name or content type before the entry is stored.
        super(pack, partName, contentType);
        this.zipEntry = zipArchive;
    }

    /**
     * Get the input stream from this part.
     */
    @Override
    public InputStream getInputStream() throws IOException {
        // Reading is delegated to the adapter singleton using the stored zip entry.
        return UserAttentionAdapter.getInstance().openStream(zipEntry);
    }

    @Override
    public boolean writeTo(OutputStream outputStream) {
        // A new writer is created for each call, and its result is returned unchanged.
        return new PackagePartWriter().write(this, outputStream);
    }
}
