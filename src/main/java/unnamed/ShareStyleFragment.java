/*
 * Shows a horizontal list of share styles and keeps the chosen one in a FontViewModel scoped to
 * the host activity, so other components of that activity can read it. The list is built locally.
 * The first entry is selected and published when the view is created, and each later tap moves the
 * highlight and publishes the tapped item.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galdevex.poem.data.bean.ShareStyleInfo;
import com.galdevex.poem.data.databinding.FragmentLongPicListBinding;
import com.chad.library.adapter4.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShareStyleFragment extends BasePermissionFragment {

    public FragmentLongPicListBinding binding;
    public FontViewModel viewModel;
    public StyleAdapter adapter;

    @NonNull
    public static ShareStyleFragment newInstance() {
        ShareStyleFragment fragment = new ShareStyleFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLongPicListBinding.inflate(inflater, container, false);
        setupRecyclerView();
        return binding.getRoot();
    }

    public final void setupRecyclerView() {
        // Getting the view model from requireActivity shares one instance across the activity.
        // This needs the fragment to be attached, which holds during onCreateView.
        viewModel = new ViewModelProvider(requireActivity()).get(FontViewModel.class);
        adapter = new StyleAdapter();

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(itemClickListener);

        adapter.submitList(createStyleList());
        // Assumes createStyleList returns at least one entry, since adapter.getItem(0) supplies
        // the initial selection.
        adapter.selectPosition(0);
        viewModel.selectStyle(adapter.getItem(0));
    }

    public final BaseQuickAdapter.OnItemClickListener<ShareStyleInfo> itemClickListener = new BaseQuickAdapter.OnItemClickListener<ShareStyleInfo>() {
        @Override
        public void onClick(@NonNull BaseQuickAdapter<ShareStyleInfo, ?> adapter, @NonNull View view, int position) {
            // The adapter parameter shadows the field and is typed as the base adapter, so
            // getAdapter is used below to reach the fragment's StyleAdapter for selectPosition. A
            // position with no item is ignored.
            ShareStyleInfo item = adapter.getItem(position);
            if (item == null) return;

            getAdapter(ShareStyleFragment.this).selectPosition(position);
            viewModel.selectStyle(item);
        }
    };

    /**
     * Builds two entries with index 0 and 1, both of type 1; each index matches the entry's
     * position in the list.
     */
    public final List<ShareStyleInfo> createStyleList() {
        List<ShareStyleInfo> list = new ArrayList<>();

        ShareStyleInfo info = new ShareStyleInfo();
        info.setIndex(0);
        info.setType(1);
        info.setName("默认");
        list.add(info);

        info = new ShareStyleInfo();
        info.setIndex(1);
        info.setType(1);
        info.setName("样式一");
        list.add(info);

        return list;
    }

    public static StyleAdapter getAdapter(ShareStyleFragment parent) {
        return parent.adapter;
    }

}
