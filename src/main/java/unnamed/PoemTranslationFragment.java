/*
 * Shows the translation of the poem held in the activity-scoped PoemDetailViewModel. Each non-null
 * value from the shared LiveData updates the translation field and the views. The field is also
 * written to the saved state under "content" and read back in onCreate, so the latest text is kept
 * across recreation until new data arrives.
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

/**
 * 古诗详情的"译文"页签: 显示活动范围内 PoemDetailViewModel 里的译文, 没有时显示空页面.
 */
public class PoemTranslationFragment extends BasePermissionFragment {
    public BookFragmentDetailBinding binding;
    public String translation;

    public PoemDetailViewModel viewModel;

    public static PoemTranslationFragment newInstance() {
        PoemTranslationFragment fragment = new PoemTranslationFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Null data is ignored, so the last text shown stays on screen.
     */
    private void onTranslationChanged(AncientPoemDetailInfo.DataBean data) {
        if (data != null) {
            translation = data.getTranslation();
            updateContent(translation);
        }
    }

    /**
     * Needs the binding and an attached context, so it may only be called after onCreateView.
     */
    public final void updateContent(String content) {
        // Empty text and the com_notKnown string are both shown as the empty state.
        boolean isEmpty = StringUtils.isEmpty(content)
                || Objects.equals(content, requireContext().getString(R.string.com_notKnown));
        binding.tvContent.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        binding.emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        if (!isEmpty) {
            binding.tvContent.setText(content);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is retained across configuration changes, so in that case the translation
        // field keeps its value without the bundle.
        setRetainInstance(true);
        // A null bundle means a first creation, with nothing to restore.
        if (savedInstanceState != null) {
            translation = savedInstanceState.getString("content");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BookFragmentDetailBinding.inflate(inflater, container, false);
        viewModel = new ViewModelProvider(requireActivity()).get(PoemDetailViewModel.class);
        // getPoemDetail returns the same LiveData as the other getters, so this tab sees every
        // poem value and uses only its translation.
        viewModel.getPoemDetail().observe(getViewLifecycleOwner(), this::onTranslationChanged);
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putString("content", translation);
        super.onSaveInstanceState(outState);
    }
}
