/*
 * Feeds a list of selectable items into a spinner, showing each item's name in a text view for the
 * closed spinner and for its drop-down rows. bindSpinner installs a selection listener and then
 * sets this adapter on the spinner. The listener records the chosen position and passes the item
 * to an optional callback. On its first run, filtering keeps a copy of the full list in
 * originalItems and then replaces objects with the matching subset; after that, addAll and clear
 * edit the copy. addAll, clear and the copies made for filtering all synchronize on lock. When a
 * row is rendered, the item whose id equals selectedId is highlighted.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

import com.galdevex.poem.data.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SpinnerItemAdapter<T extends SpinnerSelection> extends BaseAdapter
    implements Filterable, SpinnerAdapter {
  public final Context context;
  public final LayoutInflater inflater;
  /**
   * Layout used for the closed spinner's own view.
   */
  public final int resource;
  /**
   * Starts out equal to resource, so drop-down rows use the same layout unless this is changed.
   */
  public int dropDownResource;
  /**
   * Guards addAll, clear and the filter's copies of the item lists.
   */
  public final Object lock = new Object();
  /**
   * Stays -1 until the listener reports a selection.
   */
  public int selectedPosition;
  /**
   * Compared with each item's id during rendering; it starts at 0, so an item with id 0 is
   * highlighted until another id is set.
   */
  public int selectedId;
  /**
   * 0 means the whole inflated row must itself be a TextView.
   */
  public int textViewResourceId = 0;
  /**
   * Set only by the constructor; addAll and clear turn it off, after which autofill options come
   * only from the superclass.
   */
  public boolean autofillEnabled;
  /**
   * 0 means the closed spinner's text keeps its layout color.
   */
  public int textColor;
  public List<T> objects;
  /**
   * Null until the first filtering run; after that it holds the full, unfiltered list.
   */
  public ArrayList<T> originalItems;
  public boolean notifyOnChange = true;
  public AppCompatSpinner spinner;
  public boolean showArrow;
  /**
   * Text colors captured from a freshly inflated drop-down row and put back on recycled rows.
   */
  private ColorStateList dropDownTextColors;

  public SpinnerItemAdapter<T>.ItemFilter filter;
  public SpinnerItemAdapter.ItemSelectedListener itemSelectedListener;

  public SpinnerItemAdapter(@NonNull Context context, @LayoutRes int resource,
                            @NonNull List<T> objects) {
    this(context, resource, 0, objects);
  }

  public SpinnerItemAdapter(@NonNull Context context, @LayoutRes int resource,
                            @IdRes int textViewResourceId, @NonNull List<T> objects) {
    this(context, resource, textViewResourceId, objects, false);
  }

  public SpinnerItemAdapter(@NonNull Context context, @LayoutRes  int resource,
                            @IdRes int textViewResourceId, @NonNull List<T> objects, boolean autofillEnabled) {
    // No position is selected at first, and the arrow is hidden.
    this.selectedPosition = -1;
    this.selectedId = 0;
    this.showArrow = false;
    this.context = context;
    this.inflater = LayoutInflater.from(context);
    this.dropDownResource = resource;
    this.resource = resource;
    this.objects = objects;
    this.autofillEnabled = autofillEnabled;
    this.textViewResourceId = textViewResourceId;
  }

  public void bindSpinner(AppCompatSpinner spinner) {
    // Rebinding the spinner already held throws. A different spinner replaces the held one.
    if (this.getSpinner() == spinner) {
      throw new IllegalStateException("Don't bind twice");
    } else {
      // The selection listener is installed before the adapter is set on the spinner.
      this.attachSpinner(spinner);
      this.getSpinner().setAdapter(this);
    }
  }

  public void addAll(@NonNull Collection<? extends T> collection) {
    synchronized(this.lock) {
      // Once filtering has begun, new items go into the unfiltered copy, so they show only after
      // the filter runs again.
      if (this.originalItems != null) {
        this.originalItems.addAll(collection);
      } else {
        this.objects.addAll(collection);
      }
      // An edited list no longer gives autofill suggestions from this adapter.
      this.autofillEnabled = false;
    }

    // Notifying happens outside the lock, so observers never run while it is held.
    if (this.notifyOnChange) {
      this.notifyDataSetChanged();
    }

  }

  public void clear() {
    synchronized(this.lock) {
      if (this.originalItems != null) {
        this.originalItems.clear();
      } else {
        this.objects.clear();
      }
      this.autofillEnabled = false;
    }

    if (this.notifyOnChange) {
      this.notifyDataSetChanged();
    }

  }

  @Override
  @Nullable
  public CharSequence[] getAutofillOptions() {
    CharSequence[] parentOptions = super.getAutofillOptions();
    // The superclass's options take precedence. Otherwise item names are offered only while
    // autofill is on and the list is not empty; for example, items named "A" and "B" give {"A",
    // "B"}.
    if (parentOptions != null) {
      return parentOptions;
    } else {
      if (this.autofillEnabled && objects != null && !objects.isEmpty())  {
        CharSequence[] options = new CharSequence[objects.size()];
        int size = objects.size();

        for (int i = 0; i < size; i++) {
          options[i] = (objects.get(i)).get_sp_name();
        }

        return options;
      }
      return null;
    }
  }

  @Override
  @NonNull
  public Filter getFilter() {
    // One filter is created on first request and reused after that, so it keeps working on the
    // same originalItems copy.
    if (this.filter == null) {
      this.filter = this.new ItemFilter();
    }

    return this.filter;
  }

  public void attachSpinner(AppCompatSpinner spinner) {
    this.spinner = spinner;
    this.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position is stored before the item is looked up, so getSelectedPosition reflects it
        // even when no callback runs.
        selectedPosition = position;
        T item = getItem(position);
        // The callback runs only when the item is not null and a listener has been set.
        if (item != null && itemSelectedListener != null) {
          itemSelectedListener.onItemSelected(item, position, view);
        }

      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
  }

  @NonNull public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
    return this.createViewFromResource(this.inflater, position, convertView, parent, this.dropDownResource, 2);
  }

  public long getItemId(int position) {
    return (long)position;
  }

  @NonNull public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
    return this.createViewFromResource(this.inflater, position, convertView, parent, this.resource, 1);
  }

  @NonNull
  public final View createViewFromResource(@NonNull LayoutInflater inflater, int position,
                                           @Nullable View convertView, @NonNull ViewGroup parent,
                                           int resource, int type) {
    View view;
    TextView text;

    // A recycled row is reused as it is; only a missing one is inflated, without being attached to
    // the parent.
    if (convertView == null) {
      view = inflater.inflate(resource, parent, false);
    } else {
      view = convertView;
    }

    try {
      // A ClassCastException from either branch becomes an IllegalStateException. A missing child
      // id is reported by its resource name.
      if (this.textViewResourceId == 0) {
        text = (TextView)view;
      } else {
        text = view.findViewById(this.textViewResourceId);
        if (text == null) {
          throw new RuntimeException("Failed to find view with ID " + this.context.getResources().getResourceName(this.textViewResourceId) + " in item layout");
        }
      }
    } catch (ClassCastException e) {
      throw new IllegalStateException("ArrayAdapter requires the resource ID to be a TextView", e);
    }

    T item = this.getItem(position);
    if (item != null) {
      // type 1 is the selected view, type 2 a drop-down row
      if (this.textColor != 0 && type == 1) {
        // The override applies only to the closed spinner's view, and only when textColor is not
        // 0.
        text.setTextColor(textColor);
      } else if (type == 2) {
        // A newly inflated row records its default colors, and a recycled row gets them back,
        // which clears any highlight color left from its earlier use.
        if (convertView == null) {
          this.dropDownTextColors = text.getTextColors();
        } else if (this.dropDownTextColors != null) {
          text.setTextColor(this.dropDownTextColors);
        }
      }

      if (this.showArrow) {
        Drawable rightDrawable = ResourceHelper.getInstance().getDrawable(R.drawable.ic_arrow_down_white);
        if (rightDrawable != null) {
          // Bounds are set to the drawable's intrinsic size because setCompoundDrawables draws
          // with the bounds already on the drawable.
          rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(),
              rightDrawable.getIntrinsicHeight());
          text.setCompoundDrawables(null, null, rightDrawable, null);
        }
      }

      // This runs after the color steps above, so the highlight wins. For example, with selectedId
      // 5, only the item whose id is 5 gets the highlight color.
      if (item.get_sp_id() == this.selectedId) {
        text.setTextColor(ResourceHelper.getInstance().getColor(R.color.unused_color));
      }

      text.setText(item.get_sp_name());
    }
    return view;
  }

  @Override
  public void notifyDataSetChanged() {
    super.notifyDataSetChanged();
    // Each notification sets notifyOnChange back to true, so later addAll and clear calls notify
    // even if the flag had been turned off.
    this.notifyOnChange = true;
  }

  public void addFirst(T firstObject) {
    // Inserts into the visible list without locking or notifying, so the view shows the new item
    // only after a later notification.
    objects.add(0, firstObject);
  }

  public void setSelectedId(int selectedId) {
    this.selectedId = selectedId;
  }

  public int getSelectedPosition() {
    return this.selectedPosition;
  }

  @Override
  @Nullable
  public T getItem(int position) {
    // A position outside 0 to size - 1 throws IndexOutOfBoundsException from the list rather than
    // returning null.
    return objects.get(position);
  }

  public AppCompatSpinner getSpinner() {
    return spinner;
  }

  public T getSelectedItem() {
    // Returns null for an empty list, for no selection (-1), or for a stored position past the
    // current end; for example, position 4 after filtering down to 3 items.
    return objects != null && !objects.isEmpty() && selectedPosition != -1
            && selectedPosition <= objects.size() - 1 ? objects.get(selectedPosition) : null;
  }

  @Override
  public int getCount() {
    // Counts the visible list, which is the filtered subset once a filter has been published.
    return this.objects.size();
  }

  public List<T> getObjects() {
    return objects;
  }

  public void setItemSelectedListener(ItemSelectedListener itemSelectedListener) {
    this.itemSelectedListener = itemSelectedListener;
  }

  public class ItemFilter extends Filter {
    public ItemFilter() {
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
      FilterResults results = new FilterResults();
      // The first run keeps a copy of the current list. Later runs always filter from that copy
      // and never from a previous result.
      if (originalItems == null) {
        synchronized(lock) {
          originalItems = new ArrayList<>(objects);
        }
      }

      // Matching ignores case. An item matches when its name starts with the constraint or when
      // any space-separated word does; for example, "sp" matches both "Spring Rain" and "Late
      // Spring".
      if (constraint != null && constraint.length() != 0) {
        String prefixString = constraint.toString().toLowerCase();
        ArrayList<T> values;
        synchronized(lock) {
          values = new ArrayList<>(originalItems);
        }

        int count = values.size();
        ArrayList<T> newValues = new ArrayList<>();

        for (int i = 0; i < count; ++i) {
          T value = values.get(i);
          String valueText = value.get_sp_name().toLowerCase();
          if (valueText.startsWith(prefixString)) {
            newValues.add(value);
          } else {
            String[] words = valueText.split(" ");
            for (String word : words) {
              if (word.startsWith(prefixString)) {
                newValues.add(value);
                // Stopping at the first matching word keeps an item from being added more than
                // once.
                break;
              }
            }
          }
        }

        results.values = newValues;
        results.count = newValues.size();
      } else {
        // A null or empty constraint restores the whole unfiltered copy.
        ArrayList<T> list;
        synchronized(lock) {
          list = new ArrayList<>(originalItems);
        }
        results.values = list;
        results.count = list.size();
      }
      return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
      // The published list becomes the visible list. An empty result invalidates the data set
      // instead of reporting a change.
      objects = (List<T>)results.values;
      if (results.count > 0) {
        notifyDataSetChanged();
      } else {
        notifyDataSetInvalidated();
      }
    }
  }

  public interface ItemSelectedListener {
    void onItemSelected(SpinnerSelection item, int position, View view);
  }
}
