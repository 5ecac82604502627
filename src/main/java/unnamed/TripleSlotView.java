/*
 * Installs a new PlateCodeSource as the view's data in onInit. After attributes are parsed, passes
 * hasMore() to setFirstVisible and isCountUnknown() to setThirdVisible.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TripleSlotView extends TripleSlotBaseView {

    public TripleSlotView(Context context) {
        super(context);
    }

    public PlateCodeSource contentAdapter;

    @Override
    public void onInit(@NonNull Context context) {
        super.onInit(context);
        contentAdapter = new PlateCodeSource();
        setData(contentAdapter);
    }

    @Override
    public void onAttributesParsed(@NonNull Context context, @Nullable AttributeSet attrs) {
        super.onAttributesParsed(context, attrs);
        // Needs onInit to have run first, since contentAdapter is only assigned there and is null
        // before that.
        setFirstVisible(contentAdapter.hasMore());
        setThirdVisible(contentAdapter.isCountUnknown());
    }
}
