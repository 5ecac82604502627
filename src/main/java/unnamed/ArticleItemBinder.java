package unnamed;

import android.content.Context;

/**
 * Own-works row of a classical poem (genre 1); it shows the same card as a modern poem.
 */
public class ArticleItemBinder extends PoemItemBinder {
    public ArticleItemBinder(Context context) {
        super(context);
    }
}
