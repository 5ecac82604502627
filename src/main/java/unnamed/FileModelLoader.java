/*
 * Adapts an encoder, a value and its options into a Glide disk cache writer: write hands all three
 * plus the target file to encode and returns its success flag.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

public class FileModelLoader<DataType> implements DiskCache.Writer {
    public final ResourceEncoder2<DataType> loader;
    public final DataType model;
    public final Options options;

    public FileModelLoader(ResourceEncoder2<DataType> loader, DataType model, Options options) {
        this.loader = loader;
        this.model = model;
        this.options = options;
    }


    @Override
    public boolean write(@NonNull File file) {
        return loader.encode(model, file, options);
    }

}
