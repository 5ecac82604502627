/*
 * String list adapter for a ListView or drop-down that uses ColorTextView rows to highlight the
 * last search query. Data enters through the constructor or addAllData/replaceData; getView and
 * getDropDownView inflate or reuse a row and fill it through createViewFromResource. SearchFilter
 * keeps a master copy, originalValues, and swaps a filtered list into objects. Once a filter has
 * run, additions and clears go to the master copy. The displayed list then changes only on the
 * next filter pass. A lock guards the copies made while the filter works on its thread.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdevex.common.view.ColorTextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SearchableListAdapter extends BaseAdapter implements Filterable {

    /**
     * Guards copying and mutating objects/originalValues between filter work and the data methods.
     */
    public final Object lock = new Object();

    public int resourceId = 0;
    /**
     * The list shown to the view; publishResults replaces it with each filter result.
     */
    public List<String> objects;

    public int dropDownResource;

    public final LayoutInflater inflater;
    public LayoutInflater dropDownInflater;

    public final Context context;

    /**
     * Checked before the automatic notify in clearData/addAllData; notifyDataSetChanged sets it
     * back to true.
     */
    public boolean notifyOnChange = true;

    /**
     * Read only by getAutofillOptions; every data change resets it to false.
     */
    public boolean filterInvalid = false;

    public SearchFilter filter;

    /**
     * Null until the first filter pass, which fills it with a snapshot of objects.
     */
    public ArrayList<String> originalValues;

    public final int resource;

    public String highlightText;
    public String highlightColor;

    public SearchableListAdapter(@NonNull Context context, @LayoutRes int resource,
                                 @NonNull List<String> objects) {
        this(context, resource, 0, objects);
    }

    public SearchableListAdapter(@NonNull Context context, @LayoutRes int resource,
                                 @IdRes int textViewResourceId, @NonNull List<String> objects) {
        this(context, resource, textViewResourceId, objects, false);
    }

    public SearchableListAdapter(@NonNull Context context, @LayoutRes int resource,
                                 @IdRes int textViewResourceId, @NonNull List<String> objects, boolean filterInvalid) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // Drop-down rows use the same layout as normal rows unless dropDownResource is changed
        // later.
        this.dropDownResource = this.resource = resource;
        this.objects = objects;
        this.filterInvalid = filterInvalid;
        this.resourceId = textViewResourceId;
        // Default colour handed to each row's highlight call.
        this.highlightColor = "#FF8000";
    }

    public void clearData() {
        synchronized (lock) {
            // After a filter has run, the master copy is cleared rather than the displayed list.
            if (originalValues != null) {
                originalValues.clear();
            } else {
                objects.clear();
            }
            filterInvalid = false;
        }
        if (notifyOnChange) notifyDataSetChanged();
    }

    /**
     * Runs two separate data changes, so with notifyOnChange set the view is notified twice.
     */
    public void replaceData(List<String> list) {
        clearData();
        addAllData(list);
    }

    @NonNull
    public final View createViewFromResource(@NonNull LayoutInflater inflater,
                                             int position,
                                             @Nullable View convertView,
                                             @NonNull ViewGroup parent,
                                             int resource) {
        View view;
        ColorTextView text;

        // Reuses a recycled row when the list provides one; otherwise inflates without attaching
        // to parent.
        if (convertView == null) {
            view = inflater.inflate(resource, parent, false);
        } else {
            view = convertView;
        }

        try {
            // With ID 0, the layout's root view must itself be a ColorTextView.
            if (resourceId == 0) {
                //  If no custom field is assigned, assume the whole resource is a TextView
                text = (ColorTextView) view;
            } else {
                //  Otherwise, find the TextView field within the layout
                text = (ColorTextView) view.findViewById(resourceId);
                if (text == null) {
                    throw new RuntimeException("Failed to find view with ID "
                            + context.getResources().getResourceName(resourceId)
                            + " in item layout");
                }
            }
        } catch (ClassCastException e) {
            // A wrong view type from either branch surfaces as IllegalStateException carrying the
            // cast error.
            throw new IllegalStateException(
                    "ArrayAdapter requires the resource ID to be a TextView", e);
        }

        text.setText(getItem(position));
        // highlightText stays null until the first non-empty query.
        text.highlight(highlightText, highlightColor);

        return view;
    }

    @Override
    public CharSequence[] getAutofillOptions() {
        final CharSequence[] options = super.getAutofillOptions();
        if (options != null) return options;

        // Used only when the superclass offers no options: with filterInvalid set and, say, 3
        // items, this returns an array of 3 null entries.
        if (filterInvalid && objects != null && !objects.isEmpty()) {
            return new CharSequence[objects.size()];
        }

        return null;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Falls back to the main inflater when no drop-down inflater was set.
        return createViewFromResource(dropDownInflater == null ? inflater : dropDownInflater,
                position, convertView, parent, dropDownResource);
    }

    @Override
    @NonNull
    public Filter getFilter() {
        // Created lazily once; later calls return the same filter.
        if (filter == null) {
            filter = new SearchFilter();
        }
        return filter;
    }

    public void addAllData(@NonNull Collection<? extends String> collection) {
        synchronized (lock) {
            if (originalValues != null) {
                originalValues.addAll(collection);
            } else {
                objects.addAll(collection);
            }
            filterInvalid = false;
        }
        if (notifyOnChange) notifyDataSetChanged();
    }

    public String getEntry(int position) {
        return objects.get(position);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Re-arms automatic notification after every explicit change notice.
        notifyOnChange = true;
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    @Nullable
    public String getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // IDs equal positions, so an item's ID changes whenever filtering reorders or removes
        // rows.
        return position;
    }

    @Override
    @NonNull
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return createViewFromResource(inflater, position, convertView, parent, resource);
    }

    /**
     * Keeps the items that contain the lower-cased query or have a space-separated
     * word starting with it, and remembers the query for highlighting.
     */
    public class SearchFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            // The first pass snapshots the current list as the master copy; later passes reuse it.
            if (originalValues == null) {
                synchronized (lock) {
                    originalValues = new ArrayList<>(objects);
                }
            }

            // An empty or null query restores a copy of all originals but leaves highlightText at
            // the previous query.
            if (prefix == null || prefix.length() == 0) {

                ArrayList<String> list;
                synchronized (lock) {
                    list = new ArrayList<>(originalValues);
                }
                results.values = list;
                results.count = list.size();
            } else {
                // Both the query and each item are lower-cased, so "Ab" matches "crab" and "Abc".
                String prefixString = prefix.toString().toLowerCase();
                // Set during filtering, before results are published, so rows drawn afterwards
                // highlight this query.
                highlightText = prefixString;

                ArrayList<String> values;
                synchronized (lock) {
                    // Works on a copy so the loop below runs without holding the lock.
                    values = new ArrayList<>(originalValues);
                }

                final int count = values.size();
                final ArrayList<String> newValues = new ArrayList<>();

                for (int i = 0; i < count; i++) {
                    final String value = values.get(i);
                    final String valueText = value.toLowerCase();
                    // For the query "ab", "Crab cake" lower-cases to "crab cake", contains "ab"
                    // and is kept; "Cake" is dropped.
                    if (!valueText.contains(prefixString)) {
                        final String[] words = valueText.split(" ");
                        for (String word : words) {
                            if (word.startsWith(prefixString)) {
                                newValues.add(value);
                                break;
                            }
                        }
                    } else {
                        newValues.add(value);
                    }
                }

                results.values = newValues;
                results.count = newValues.size();
            }

            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            //noinspection unchecked
            objects = (List<String>) results.values;
            // Zero results invalidates the data set instead of reporting a normal change.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
