/*
 * Shows a user's profile summary: id, registration time, signature, points, role and IP location.
 * onCreateView inflates the binding and starts observing user info from a view model scoped to the
 * host activity. Every emitted value is passed to bindUserInfo. The binding is cleared in
 * onDestroyView, and observing through the view lifecycle owner ties updates to the view's
 * lifetime.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.galdevex.poem.data.bean.HomePageUserInfo;
import com.galdevex.poem.mine.R;
import com.galdevex.poem.mine.databinding.MineFragmentUserBinding;

import java.util.Objects;

/**
 * 个人信息简介 fragment
 */
public class UserInfoFragment extends BasePermissionFragment {

    public MineFragmentUserBinding binding;

    public final void bindUserInfo(HomePageUserInfo.DataBean userInfo) {
        // Null updates are ignored, leaving the previous values on screen.
        if (userInfo == null) return;
        // 对于个人来说，不能查看其他用户的 id
        if (Objects.equals(userInfo.getUid(), getUserId()) || isSipUser()) {
            binding.tvId.setText(String.valueOf(userInfo.getId()));
        } else {
            binding.tvId.setText("***");
        }
        // 显示注册时间
        binding.tvRegisterTime.setText(DateUtils2.formatDaysAgo(userInfo.getCreateTime()));
        // Cleared here and set again at the end, where an empty IP location falls back to a fixed
        // text.
        binding.tvIp.setText("");
        // 显示个性签名，如果为空，则显示默认文案
        if (!TextUtils.isEmpty(userInfo.getSign())) {
            binding.tvSign.setText(userInfo.getSign());
        } else {
            binding.tvSign.setText(getString(R.string.mine_no_self_sign));
        }
        // 显示用户积分
        if (isCurrentUser(userInfo.getUid())) {
            binding.tvGold.setText(String.valueOf(getUserGrade()));
        } else {
            // 其他用户显示积分
            binding.tvGold.setText(String.valueOf(userInfo.getIntegral()));
        }
        // 没有角色，则为普通会员
        if (TextUtils.isEmpty(userInfo.getRoleNames())) {
            int color = ResourceHelper.getInstance().getColor(R.color.title_color);
            binding.tvIdentity.setTextColor(color);
            binding.tvIdentity.setText(getString(R.string.member_people));
        } else {
            // 有角色时以主题色显示角色名
            binding.tvIdentity.setTextColor(getResources().getColor(R.color.theme_color));
            binding.tvIdentity.setText(userInfo.getRoleNames());
        }
        binding.tvIdentity.setSelected(true);
        binding.tvIp.setText(TextUtils.isEmpty(userInfo.getIpLocate()) ? "未知" : userInfo.getIpLocate());
    }

    public final void observeUserInfo() {
        // Scoping to requireActivity means fragments in the same activity share one view model
        // instance and the data it holds.
        UserInfoViewModel viewModel = new ViewModelProvider(requireActivity()).get(UserInfoViewModel.class);
        viewModel.getUserInfo().observe(getViewLifecycleOwner(), this::bindUserInfo);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = MineFragmentUserBinding.inflate(inflater, container, false);

        observeUserInfo();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    public static Fragment newInstance() {
        return new UserInfoFragment();
    }
}
