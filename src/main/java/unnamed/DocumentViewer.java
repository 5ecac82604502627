/*
 * Renders a document file by handing both loading and disposal straight to a UniversalRenderer
 * built from the given context, adding no behaviour of its own.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import app.viewer.core.render.FileRenderer;
import app.viewer.core.render.UniversalRenderer;

/**
 * 文档类文件渲染器
 */
public class DocumentViewer implements FileRenderer {
    public FileRenderer delegate;

    public DocumentViewer(Context context) {
        delegate = new UniversalRenderer(context);
    }

    @Override
    public void dispose() {
        delegate.dispose();
    }

    @Override
    public void loadFile(FrameLayout container, String filePath) {
        delegate.loadFile(container, filePath);
    }
}
