/*
 * Shows the source text of the poem held in the activity's PoemDetailViewModel. The fragment loads
 * nothing itself: it observes the shared LiveData and switches between the text view and the empty
 * view each time a value is set.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.galdevex.poem.book.databinding.BookFragmentDetailBinding;
import com.galdevex.poem.data.bean.AncientPoemDetailInfo;

/**
 * 古诗详情的"原文"页签: 显示 PoemDetailViewModel 中诗词的正文, 没有正文时显示空页面.
 */
public class PoemContentFragment extends BasePermissionFragment {
    public BookFragmentDetailBinding binding;
    public PoemDetailViewModel viewModel;

    public static PoemContentFragment newInstance() {
        PoemContentFragment fragment = new PoemContentFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BookFragmentDetailBinding.inflate(inflater, container, false);
        // Using the activity as owner gives every tab the same ViewModel, so data passed to
        // setPoemData through that instance reaches this page.
        viewModel = new ViewModelProvider(requireActivity()).get(PoemDetailViewModel.class);
        // Observing with the view lifecycle stops updates once the view is destroyed; a newly
        // created view registers again and receives the latest value.
        viewModel.getPoemLiveData().observe(getViewLifecycleOwner(), this::showContent);
        return binding.getRoot();
    }

    private void showContent(AncientPoemDetailInfo.DataBean data) {
        boolean empty = data == null || StringUtils.isEmpty(data.getContent());
        binding.tvContent.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (!empty) {
            binding.tvContent.setText(data.getContent());
        }
    }
}
