// Stands in for app.viewer.core.render.UniversalRenderer, the office-document renderer: a plain stand-in
// (the renderer is not rebuilt) that lets OfficeActivity open and shows the file's name, no more.
package app.viewer.core.render;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import java.io.File;

public class UniversalRenderer implements FileRenderer {
    private final Context context;
    private TextView view;

    public UniversalRenderer(Context context) {
        this.context = context;
    }

    @Override
    public void dispose() {
        if (view != null && view.getParent() != null) {
            ((FrameLayout) view.getParent()).removeView(view);
        }
        view = null;
    }

    @Override
    public void loadFile(FrameLayout container, String filePath) {
        dispose();
        view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(new File(filePath).getName());
        container.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }
}
