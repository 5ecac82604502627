/*
 * Callbacks for the stages of a data transfer (initializing, start, progress and end), each given
 * the source, the data spec and whether the transfer uses the network.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

public interface TransferListener {

    void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork);

    void onTransferStart(
            DataSource   source,
            DataSpec     dataSpec,
            boolean      isNetwork
    );

    /**
     * Progress comes as an int byte count alongside the same source, spec and network flag.
     */
    void onTransferProgress(
            DataSource   source,
            DataSpec     dataSpec,
            boolean      isNetwork,
            int          bytesTransferred
    );


    void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork);
}
