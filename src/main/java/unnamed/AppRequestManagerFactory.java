/*
 * Builds each request manager for Glide's RequestManagerRetriever as an AppRequestManager, handing
 * the Glide instance, lifecycle listener, request tree node and context straight to its
 * constructor.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.RequestManagerRetriever;

public final class AppRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
    @NonNull
    @Override
    public ImageRequestManager build(@NonNull Glide glide, @NonNull ChangeListener lifecycle, @NonNull RequestTreeNode requestManagerTreeNode, @NonNull Context context) {
        return new AppRequestManager(glide, lifecycle, requestManagerTreeNode, context);
    }
}
