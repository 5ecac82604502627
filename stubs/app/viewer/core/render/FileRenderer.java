// Stands in for app.viewer.core.render.FileRenderer, the office-document renderer's interface behind
// unnamed/DocumentViewer (the renderer itself is not rebuilt). Members as DocumentViewer calls them.
package app.viewer.core.render;

import android.widget.FrameLayout;

public interface FileRenderer {
    void dispose();

    void loadFile(FrameLayout container, String filePath);
}
