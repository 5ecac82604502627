/*
 * Records, per view, which XML attributes point at resources and reapplies them when the theme
 * changes. bind reads a view's AttributeSet and keeps attributes named in SUPPORTED_ATTRIBUTES
 * whose value is a resource reference (@) or a theme attribute (?). Theme attributes are resolved
 * to resource ids against the view's context, the values are applied at once, and a ViewBinder is
 * stored in binders. applyAll later walks binders and fetches every value again through
 * ResourceHelper, so the result follows whatever that helper currently returns. notifyActivity and
 * notifyFragments pass the change on to ThemeAware activities and fragments.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Manages view attribute bindings and theme updates.
 * Binds supported attributes from XML to views and applies resolved values.
 * Handles theme changes by updating bound attributes and notifying themed views.
 */
public class ViewAttributeBinder {

    /**
     * Compared against the name from AttributeSet.getAttributeName, so a name listed here needs a
     * matching case in applyAttributes to have any effect when applied.
     */
    public static final List<String> SUPPORTED_ATTRIBUTES = new ArrayList<>();

    static {
        SUPPORTED_ATTRIBUTES.add("background");
        SUPPORTED_ATTRIBUTES.add("foreground");
        SUPPORTED_ATTRIBUTES.add("cardBackgroundColor");

        // image
        SUPPORTED_ATTRIBUTES.add("src");

        // text view
        SUPPORTED_ATTRIBUTES.add("text");
        SUPPORTED_ATTRIBUTES.add("textSize");
        SUPPORTED_ATTRIBUTES.add("textColor");

        SUPPORTED_ATTRIBUTES.add("srcCompat");
        SUPPORTED_ATTRIBUTES.add("drawableStartCompat");
        SUPPORTED_ATTRIBUTES.add("drawableStart");
        SUPPORTED_ATTRIBUTES.add("drawableTopCompat");
        SUPPORTED_ATTRIBUTES.add("drawableTop");
        SUPPORTED_ATTRIBUTES.add("drawableEndCompat");
        SUPPORTED_ATTRIBUTES.add("drawableEnd");
        SUPPORTED_ATTRIBUTES.add("drawableBottomCompat");
        SUPPORTED_ATTRIBUTES.add("drawableBottom");

        // bottom navigation view
        SUPPORTED_ATTRIBUTES.add("itemIconTint");
        SUPPORTED_ATTRIBUTES.add("itemTextColor");

        // fab
        SUPPORTED_ATTRIBUTES.add("backgroundTint");
        SUPPORTED_ATTRIBUTES.add("rippleColor");
        SUPPORTED_ATTRIBUTES.add("icon");
        SUPPORTED_ATTRIBUTES.add("iconTint");

        // spinner
        SUPPORTED_ATTRIBUTES.add("popupBackground");

        // others
        SUPPORTED_ATTRIBUTES.add("background");
        SUPPORTED_ATTRIBUTES.add("divider");
    }

    /**
     * resId is the final resource id after any theme lookup; 0 marks an attribute that could not
     * be resolved, and applyAttributes skips it.
     */
    public static class AttributeEntry {
        public String name;
        public int resId;

        public AttributeEntry(String name, int resId) {
            this.name = name;
            this.resId = resId;
        }
    }

    /**
     * Pairs one view with its attribute entries; the list may be empty for a ThemeAware view that
     * is kept only so it gets notified.
     */
    public static class ViewBinder {
        public View view;
        public List<AttributeEntry> attributes;

        public ViewBinder(View view, List<AttributeEntry> attributes) {
            this.view = view;
            this.attributes = attributes;
        }

        /**
         * Applies all cached attributes to the bound view.
         */
        public void applyAttributes() {
            // The view is notified before any value is set, so where its own onThemeChanged
            // changes a property also listed here, the value set below wins.
            notifyView();

            // Collected across the whole loop so that one call to
            // setCompoundDrawablesWithIntrinsicBounds can carry all four sides.
            Drawable drawableStart = null;
            Drawable drawableTop = null;
            Drawable drawableEnd = null;
            Drawable drawableBottom = null;
            for (AttributeEntry attr : attributes) {
                int resId = attr.resId;
                if (resId == 0) continue;

                Object value = null;

                Drawable drawable = null;
                switch (attr.name) {
                    case "background":
                        // getValue may give an Integer color or a Drawable; a color goes through
                        // setBackgroundColor and anything else is cast to Drawable.
                        value = ResourceHelper.getInstance().getValue(resId);
                        if (value instanceof Integer) {
                            view.setBackgroundColor((Integer) value);
                        } else {
                            ViewCompat.setBackground(view, (Drawable) value);
                        }
                        break;
                    // text view
                    case "text":
                        value = ResourceHelper.getInstance().getString(resId);
                        if (view instanceof TextView) {
                            ((TextView) view).setText((CharSequence) value);
                        }
                        break;
                    case "textSize":
                        // The dimension is passed with COMPLEX_UNIT_PX, so TextView applies no
                        // further sp or dp scaling to it.
                        if (view instanceof TextView) {
                            ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getInstance().getDimension(resId));
                        }
                        break;
                    case "textColor":
                        if (view instanceof TextView) {
                            value = ResourceHelper.getInstance().getColorStateList(resId);
                            ((TextView) view).setTextColor((ColorStateList) value);
                        }
                        break;
                    case "srcCompat":
                        drawable = ResourceHelper.getInstance().getDrawable(resId);
                        if (view instanceof ImageView) {
                            ((ImageView) view).setImageDrawable(drawable);
                        }
                        break;
                    case "drawableStartCompat":
                    case "drawableStart":
                        // Start and end end up in the left and right slots, since
                        // setCompoundDrawablesWithIntrinsicBounds takes left, top, right, bottom.
                        drawableStart = ResourceHelper.getInstance().getDrawable(resId);
                        break;
                    case "drawableTopCompat":
                    case "drawableTop":
                        drawableTop = ResourceHelper.getInstance().getDrawable(resId);
                        break;
                    case "drawableEndCompat":
                    case "drawableEnd":
                        drawableEnd = ResourceHelper.getInstance().getDrawable(resId);
                        break;
                    case "drawableBottomCompat":
                    case "drawableBottom":
                        drawableBottom = ResourceHelper.getInstance().getDrawable(resId);
                        break;
                    case "backgroundTint":
                        // Applied to any view type, with no instanceof check.
                        view.setBackgroundTintList(ResourceHelper.getInstance().getColorStateList(resId));
                        break;
                    case "popupBackground":
                        if (view instanceof Spinner) {
                            value = ResourceHelper.getInstance().getValue(resId);
                            // A color is wrapped in a ColorDrawable because
                            // setPopupBackgroundDrawable only takes a drawable.
                            if (value instanceof Integer) {
                                ((Spinner) view).setPopupBackgroundDrawable(new ColorDrawable(((Integer) value).intValue()));
                            } else {
                                ((Spinner) view).setPopupBackgroundDrawable((Drawable) value);
                            }
                        }
                        break;
                    case "divider":
                        if (view instanceof LinearLayout) {
                            ((LinearLayout) view).setDividerDrawable(ResourceHelper.getInstance().getDrawable(resId));
                        }
                        break;
                    case "cardBackgroundColor":
                        if (view instanceof CardView) {
                            int color = ResourceHelper.getInstance().getColor(resId);
                            ((CardView) view).setCardBackgroundColor(color);
                        }
                        break;
                    case "src":
                        value = ResourceHelper.getInstance().getValue(resId);
                        if (view instanceof ImageView) {
                            // Same color-or-drawable split as popupBackground, here for the image
                            // content.
                            if (value instanceof Integer) {
                                ((ImageView) view).setImageDrawable(new ColorDrawable(((Integer) value).intValue()));
                            } else {
                                ((ImageView) view).setImageDrawable((Drawable) value);
                            }
                        }
                        break;
                    case "foreground":
                        drawable = ResourceHelper.getInstance().getDrawable(resId);
                        // View.setForeground is called for any view type, with no instanceof
                        // check.
                        view.setForeground(drawable);
                        break;
                    case "rippleColor":
                        if (view instanceof ExtendedFloatingActionButton) {
                            value =  ResourceHelper.getInstance().getColorStateList(resId);
                            ((ExtendedFloatingActionButton) view).setRippleColor((ColorStateList) value);
                        }
                        break;
                    case "icon":
                        if (view instanceof ExtendedFloatingActionButton) {
                            value =  ResourceHelper.getInstance().getDrawable(resId);
                            ((ExtendedFloatingActionButton) view).setIcon((Drawable) value);
                        }
                        break;
                    case "iconTint":
                        if (view instanceof ExtendedFloatingActionButton) {
                            value =  ResourceHelper.getInstance().getColorStateList(resId);
                            ((ExtendedFloatingActionButton) view).setIconTint((ColorStateList) value);
                        }
                        break;
                    case "itemIconTint":
                        if (view instanceof BottomNavigationView) {
                            value = ResourceHelper.getInstance().getColorStateList(resId);
                            ((BottomNavigationView) view).setItemIconTintList((ColorStateList) value);
                        }
                        break;
                    case "itemTextColor":
                        if (view instanceof BottomNavigationView) {
                            value =  ResourceHelper.getInstance().getColorStateList(resId);
                            ((BottomNavigationView) view).setItemTextColor((ColorStateList) value);
                        }
                        break;
                }

                // Compound drawables are set with their intrinsic bounds, and only once an
                // attribute has produced one.
                if ((drawableStart != null) || (drawableTop != null) || (drawableEnd != null) || (drawableBottom != null)) {
                    // Because this runs inside the loop, the call repeats after every later entry
                    // with the sides collected so far, so the last call carries all of them.
                    if (view instanceof TextView) {
                        ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(drawableStart,
                                drawableTop, drawableEnd, drawableBottom);
                    }
                }
            }
        }

        public final void notifyView() {
            // Runs at the start of every applyAttributes, so a ThemeAware view is notified once at
            // bind and once per applyAll pass.
            if (view instanceof ThemeAware) {
                ((ThemeAware) view).onThemeChanged();
            }
        }
    }

    /**
     * Grows by one with each bind call that finds attributes or a ThemeAware view; no method of
     * this class removes entries, so every bound view stays referenced for later applyAll passes.
     */
    public final List<ViewBinder> binders = new ArrayList<>();

    /**
     * Applies the stored attributes on all bound views.
     */
    public void applyAll() {
        // An exception from any binder is not rethrown. Binders after it are still updated in
        // that pass.
        for (ViewBinder binder : binders) {
            if (binder != null) {
                try {
                    binder.applyAttributes();
                } catch (Exception ignore) {
                }
            }
        }
    }

    public void notifyActivity(Activity activity) {
        // A finishing activity is skipped and gets no callback.
        if (activity instanceof ThemeAware && !activity.isFinishing()) {
            ((ThemeAware) activity).onThemeChanged();
        }
    }

    /**
     * Notifies all added fragments that implement ThemeAware.
     */
    public void notifyFragments(Activity activity) {
        if (activity instanceof FragmentActivity && !activity.isFinishing()) {
            // Only the fragments listed by the support fragment manager are visited, so child
            // fragments are not reached, and only added ThemeAware ones are notified.
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment != null && fragment.isAdded() && fragment instanceof ThemeAware) {
                    ((ThemeAware) fragment).onThemeChanged();
                }
            }
        }
    }

    /**
     * Resolves theme attributes to the resource ids they point to.
     */
    public final int[] resolveResourceIds(Context context, int[] resIds) {
        // Output index i holds the result for input index i; an attribute the theme does not set
        // to a resource gives 0.
        int[] ids = new int[resIds.length];
        TypedArray array = context.obtainStyledAttributes(resIds);
        for (int i = 0; i < resIds.length; i++) {
            ids[i] = array.getResourceId(i, 0);
        }
        // The ids are copied out before the TypedArray is recycled, so the returned array stays
        // valid.
        array.recycle();
        return ids;
    }

    /**
     * Reads and stores supported attributes for a given view.
     */
    public void bind(View view, AttributeSet attrs) {
        List<AttributeEntry> entryList = new ArrayList<>();

        int resId;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if (!SUPPORTED_ATTRIBUTES.contains(name)) continue;
            // References come through as text such as @123 or ?123, with the decimal id after the
            // prefix; a literal value such as 12sp matches neither branch and is not bound.
            String value = attrs.getAttributeValue(i);

            if (value.startsWith("?")) {
                // A non-numeric id after the prefix makes parseInt throw NumberFormatException,
                // which leaves bind without storing this view.
                resId = Integer.parseInt(value.substring(1));
                int[] resIds = new int[1];
                resIds[0] = resId;
                // The theme attribute is resolved here, once, so the stored id reflects the theme
                // at bind time; later applyAll passes reuse this id rather than resolving the
                // attribute again.
                int[] ids = resolveResourceIds(view.getContext(), resIds);
                resId = ids[0];

                entryList.add(new AttributeEntry(name, resId));
            } else if (value.startsWith("@")) {
                // A direct reference is stored unchanged, and the resource it names is fetched
                // again on every apply.
                resId = Integer.parseInt(value.substring(1));
                entryList.add(new AttributeEntry(name, resId));
            }
        }

        // keep views that have bound attributes or react to theme changes
        if (!entryList.isEmpty() || view instanceof ThemeAware) {
            ViewBinder binder = new ViewBinder(view, entryList);
            // Applied right away so the view shows the current values before the first applyAll.
            binder.applyAttributes();

            binders.add(binder);
        }
    }
}
