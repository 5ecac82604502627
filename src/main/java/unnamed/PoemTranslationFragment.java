package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdevex.poem.book.databinding.BookFragmentDetailBinding;

/**
 * 古诗详情的"译文"页签. 详情接口(AncientPoemDetailInfo)不带译文, 所以只显示空页面.
 */
public class PoemTranslationFragment extends BasePermissionFragment {
    public BookFragmentDetailBinding binding;

    public static PoemTranslationFragment newInstance() {
        PoemTranslationFragment fragment = new PoemTranslationFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BookFragmentDetailBinding.inflate(inflater, container, false);
        binding.tvContent.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.VISIBLE);
        return binding.getRoot();
    }
}
