/*
 * Streams a file into an OkHttp request sink in chunks of up to 2048 bytes and can report the
 * bytes read to a ProgressTracker. contentLength comes from file.length(), and contentType parses
 * the stored media type string on each call.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class FileRequestBody extends RequestBody {


    public File file;
    public ProgressTracker progressListener;
    public String mediaType;
    /**
     * Counts calls to writeTo, so that the first pass over the file can be told apart from later
     * passes.
     */
    public int writeCount;


    public FileRequestBody(File file, String mediaType, ProgressTracker listener) {
        this.file = file;
        this.mediaType = mediaType;
        this.progressListener = listener;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        boolean isBuffer = sink instanceof Buffer;

        Source source = null;
        try {
            // Incremented before the file is opened, so a call that fails to open the file still
            // counts. For a 5000-byte file, the first call reports nothing, and a second call into
            // a non-Buffer sink reports 2048, 2048 and 904.
            writeCount += 1;
            source = Okio.source(file);


            long read;

            while ((read = source.read(sink.buffer(), 2048)) != -1) {
                sink.flush();

                // Progress is only reported from the second write on, and never into a plain Buffer
                if (!isBuffer && writeCount > 1) {
                    if (progressListener != null) {
                        progressListener.addProgress(read);
                    }
                }
            }
        } finally {
            // Runs even when reading or flushing throws, so the file source is closed on every
            // path.
            Util.closeQuietly(source);
        }
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(mediaType);
    }
}
