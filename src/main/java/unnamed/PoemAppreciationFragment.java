/*
 * Shows a poem's appreciation text from a poem detail that is shared through an activity-scoped
 * ViewModel, switching between a text view and an empty view. When the view is created, the
 * fragment inflates its binding and subscribes to the poem detail LiveData; each non-null update
 * stores the appreciation and renders it. The last text is saved under the key "content" and read
 * back in onCreate, but it is rendered only when the LiveData delivers.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.galdevex.poem.book.R;
import com.galdevex.poem.book.databinding.BookFragmentDetailBinding;
import com.galdevex.poem.data.bean.AncientPoemDetailInfo;

import java.util.Objects;

public class PoemAppreciationFragment extends BasePermissionFragment {
    public BookFragmentDetailBinding binding;
    public String appreciation;

    public PoemDetailViewModel viewModel;

    public PoemAppreciationFragment() {
        // Required empty public constructor
    }

    public static PoemAppreciationFragment newInstance() {
        // Attaches an empty arguments bundle; no parameters are passed to the fragment.
        PoemAppreciationFragment fragment = new PoemAppreciationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void onAppreciationChanged(AncientPoemDetailInfo.DataBean data) {
        // Null data is ignored, so the previous text and visibility stay as they were.
        if(data != null) {
            appreciation = data.getAppreciation();
            updateContent(appreciation);
        }
    }

    public final void setEmptyState(boolean isEmpty) {
        if(isEmpty) {
            binding.tvContent.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        }else {
            binding.tvContent.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
        }
    }

    public final void updateContent(String content){
        // Content that StringUtils.isEmpty accepts, or that equals the localized com_notKnown
        // string, shows the empty view instead of the text.
        if (StringUtils.isEmpty(content)
                || Objects.equals(content, requireContext().getString(R.string.com_notKnown))) {
            setEmptyState(true);
        } else {
            setEmptyState(false);
            binding.tvContent.setText(content);
        }
    }

    public final void observeViewModel() {
        // The ViewModel is scoped to the activity, while the observer is bound to this fragment's
        // view lifecycle, so updates arrive only while the current view exists.
        viewModel = new ViewModelProvider(requireActivity()).get(PoemDetailViewModel.class);
        viewModel.getPoemDetail().observe(getViewLifecycleOwner(), this::onAppreciationChanged);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance is not created again on configuration changes, so the restore below
        // runs only when the fragment is rebuilt from saved state.
        setRetainInstance(true);
        if(savedInstanceState != null) {
            appreciation = savedInstanceState.getString("content");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated root is not attached here; the fragment manager adds the returned view to
        // the container.
        binding = BookFragmentDetailBinding.inflate(inflater, container, false);
        // Must run after binding is assigned, because the observer callback writes to binding's
        // views.
        observeViewModel();
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Stored under "content", the key that onCreate reads back.
        outState.putString("content", appreciation);
        super.onSaveInstanceState(outState);
    }

}
