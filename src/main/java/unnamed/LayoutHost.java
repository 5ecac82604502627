/*
 * Declares a contract for something that exposes a ViewGroup and lets callers clear, expand or
 * collapse, and fully show its content; the mutators return the host so calls can be chained.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

public interface LayoutHost {
    @NonNull
    ViewGroup getLayout();

    LayoutHost clearContent();

    LayoutHost setExpanded(boolean _expend);

    LayoutHost showAll();
}
