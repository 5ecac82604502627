/*
 * A View that carries an icon, a label and a badge count as public fields and adds no drawing or
 * layout of its own.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class DecoratedView extends View {
    public Drawable icon;
    public CharSequence label;
    public int badgeCount;

    public DecoratedView(Context context) {
        super(context);
    }
}
