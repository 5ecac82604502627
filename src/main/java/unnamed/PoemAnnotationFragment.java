/*
 * Shows a poem's annotation text, taken from the annotation live data of a view model scoped to
 * the activity. Each update stores the annotation in the content field and displays it. The
 * fragment switches to an empty view when the text is empty or equals the not-known string
 * resource. The content field is written to and read from the saved-state bundle under the key
 * "content".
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

public class PoemAnnotationFragment extends BasePermissionFragment {

    public BookFragmentDetailBinding binding;

    public String content;

    public PoemDetailViewModel viewModel;

    public static PoemAnnotationFragment newInstance() {

        Bundle args = new Bundle();

        PoemAnnotationFragment fragment = new PoemAnnotationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is retained across configuration changes, so the content field can survive
        // even without the bundle.
        setRetainInstance(true);

        if (savedInstanceState != null) {
            // Restored text is only stored here; it appears again only when the view model
            // delivers data, because onCreateView does not call showContent.
            content = savedInstanceState.getString("content");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BookFragmentDetailBinding.inflate(inflater, container, false);
        // Observation starts after binding is assigned, because showAnnotation writes to its
        // views.
        observeViewModel();
        return binding.getRoot();
    }

    /**
     * A null value leaves both the displayed view and the saved content unchanged.
     */
    private void showAnnotation(AncientPoemDetailInfo.DataBean poemInfo) {

        if (poemInfo != null) {
            content = poemInfo.getAnnotation();
            showContent(content);
        }
    }

    public final void setEmptyVisible(boolean isVisible) {

        if (isVisible) {
            binding.tvContent.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.tvContent.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
        }
    }

    public final void showContent(String content) {
        // Both an empty string and the not-known placeholder text show the empty view;
        // requireContext needs the fragment to be attached.
        if (StringUtils.isEmpty(content) || Objects.equals(content, requireContext().getString(R.string.com_notKnown))) {

            setEmptyVisible(true);
        } else {
            setEmptyVisible(false);

            binding.tvContent.setText(content);
        }
    }

    public final void observeViewModel() {

        viewModel = new ViewModelProvider(requireActivity()).get(PoemDetailViewModel.class);

        // The view model is scoped to the activity, so fragments in it share the same annotation
        // data; the observer follows this fragment's view.
        viewModel.getAnnotationLiveData().observe(getViewLifecycleOwner(), this::showAnnotation);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saves the last annotation shown, which is null if none has arrived yet.
        outState.putString("content", content);
        super.onSaveInstanceState(outState);
    }
}
