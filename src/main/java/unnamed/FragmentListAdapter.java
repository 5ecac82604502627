/*
 * A ViewPager2 adapter whose pages come straight from a caller-supplied list of
 * BasePermissionFragment, with the page position used as the list index.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class FragmentListAdapter extends FragmentStateAdapter {
    public List<BasePermissionFragment> fragments;
    public FragmentListAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<BasePermissionFragment> fragments) {
        super(fragmentManager, lifecycle);
        this.fragments=fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance itself, so position must lie between zero and size minus
        // one.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero pages instead of failing.
        return fragments==null?0:fragments.size();
    }
}
