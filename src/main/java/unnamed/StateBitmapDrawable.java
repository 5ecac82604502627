/*
 * BitmapDrawable that stores the state array it is given and reports it back, counting as stateful
 * once that array is non-empty. The static helpers look for one of three fixed negative values
 * among a drawable's states, or replace its states with a single value.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * BitmapDrawable继承子类
 */
public class StateBitmapDrawable extends BitmapDrawable {

    public static final int[] NEGATIVE_STATES = new int[] { -2, -3, -4 };

    public int[] states = new int[] { };

    public StateBitmapDrawable(Bitmap bitmap) {
        super(bitmap);
    }

    @Override
    public int[] getState() {
        return states;
    }

    @Override
    public boolean isStateful() {
        return states.length > 0;
    }

    @Override
    public boolean setState(int[] stateSet) {
        // Keeps the caller's array itself and returns true on every call.
        states = stateSet;
        return true;
    }

    public static int findNegativeState(Drawable drawable) {
        // Returns the first of the drawable's states, in its own order, that equals any negative
        // value. Example: states {5, -3} give -3.
        for (int state : drawable.getState())
            for (int negative : NEGATIVE_STATES)
                if (state == negative)
                    return negative;
        return -1;
    }

    public static void setSingleState(Drawable drawable, int negative) {
        drawable.setState(new int[] { negative });
    }
}
