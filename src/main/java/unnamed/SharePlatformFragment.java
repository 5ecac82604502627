/*
 * Turns taps on four share rows into a number posted on a FontViewModel shared with the hosting
 * activity, so the activity does the sharing and this fragment only checks that the needed client
 * app is installed. onCreateView must run before onClick, because it sets binding and viewModel
 * and registers this fragment as each row's listener.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.galdevex.poem.data.R;
import com.galdevex.poem.data.databinding.FragmentLongPicShareBinding;

/**
 * Share tab of LongPicShareActivity: each tap posts the action to the activity through
 * FontViewModel, 2 QQ, 3 WeChat friend, 4 WeChat moments, 5 save to album.
 */
public class SharePlatformFragment extends BasePermissionFragment implements View.OnClickListener {

    public FragmentLongPicShareBinding binding;
    public FontViewModel viewModel;

    @NonNull
    public static SharePlatformFragment newInstance() {
        SharePlatformFragment fragment = new SharePlatformFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLongPicShareBinding.inflate(inflater, container, false);
        // Scoped to requireActivity(), so the activity and its other fragments get this same
        // FontViewModel instance, which is how the posted action reaches them.
        viewModel = new ViewModelProvider(requireActivity()).get(FontViewModel.class);
        binding.llQq.setOnClickListener(this);
        binding.llWeixin.setOnClickListener(this);
        binding.llWeixinCircle.setOnClickListener(this);
        binding.llSave.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.ll_qq) {
            // A missing client shows a toast and returns before anything is posted.
            if (!QqManager.getInstance().isQqInstalled()) {
                ToastUtils.show(getString(R.string.com_uninstall_qq_client));
                return;
            }
            viewModel.getShareAction().setValue(2);
        } else if (viewId == R.id.ll_weixin || viewId == R.id.ll_weixin_circle) {
            if (!WeChatShareHelper.getInstance().isWxInstalled()) {
                ToastUtils.show(getString(R.string.com_uninstall_weixin_client));
                return;
            }
            // Both WeChat rows share the install check, and the id then picks 3 for the friend row
            // or 4 for the moments row.
            viewModel.getShareAction().setValue(viewId == R.id.ll_weixin ? 3 : 4);
        } else if (viewId == R.id.ll_save) {
            viewModel.getShareAction().setValue(5);
        }
    }
}
