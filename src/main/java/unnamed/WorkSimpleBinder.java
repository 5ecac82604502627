package unnamed;

import android.content.Context;

/**
 * Home feed row of a classical poem (genre 1); it shows the same card as a modern poem.
 */
public class WorkSimpleBinder extends WorkItemBinder2 {
    public WorkSimpleBinder(Context context) {
        super(context);
    }
}
