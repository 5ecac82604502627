/*
 * A bottom-sheet fragment that shares one work item: newInstance stores it in the arguments, and
 * bindListeners restores it while hooking the seven buttons to one click handler. The handler
 * opens a long-image share screen through the router, sends a web link to QQ or to WeChat friends
 * or moments, or opens a plain-text ACTION_SEND chooser; each link carries the work id as
 * URL-encoded JSON in a query parameter. WeChat results arrive in weixinListener, which toasts and
 * always dismisses after a delay, while QQ results come through onActivityResult into
 * shareListener, which dismisses only on success.
 */
package unnamed;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.alibaba.android.arouter.launcher.ARouter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdevex.common.R;
import com.galdevex.common.databinding.ComLayoutDialogShareBinding;
import com.galdevex.poem.data.bean.WorkInfo;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 作品分享的底部弹窗
 */

public class WorkShareDialog extends BottomSheetDialogFragment {

    public final static String TAG = "l\u4e28Iil1\u4e28i";

    //作品
    public WorkInfo workInfo;
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is valid only while the view exists.
     */
    public ComLayoutDialogShareBinding binding;

    public final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            // A missing work blocks every button except cancel, so the branches below can
            // dereference workInfo.
            if (workInfo == null && v.getId() != R.id.bt_cancel) {
                ToastUtils.show(getString(com.galdevex.common.R.string.com_share_no_id));
                return;
            }
            if (v.getId() == R.id.ll_img) {
                // Passes the work as a serializable extra, and the dialog is dismissed as soon as
                // navigation is requested.
                ARouter.getInstance().build("/core/LongCreatePicShareActivity")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .withSerializable("workInfo", workInfo)
                        .navigation();
                dismiss();
            } else if (v.getId() == R.id.ll_qq) {
                if (!QqManager.getInstance().isQqInstalled()) {
                    //用户未安装QQ
                    ToastUtils.show(getString(com.galdevex.common.R.string.com_uninstall_qq_client));
                    return;
                }
                String params;
                Map<String, Object> map = new HashMap<>();
                // Builds the JSON object {"id": workId}, URL-encodes it and appends it as the
                // params query value.
                map.put("id", workInfo.getWork_id());
                params = CryptoUtils.urlEncode(StringUtils.toJson(map));
                String mUrl = "https://www.share-site.example/web/work?params=" + params;
                // QQ gets the avatar URL passed through StringUtils.encode. The WeChat branches
                // pass getUserAvatar() unchanged.
                String imgUrl = StringUtils.encode(workInfo.getUserAvatar());
                // Title is filled with genre and title, description with the author's nickname.
                String title = String.format(getString(com.galdevex.common.R.string.recommend_), workInfo.getPoetryGenre(), workInfo.getTitle());
                String desc = String.format(getString(com.galdevex.common.R.string.author_), workInfo.getUserNickName());
                // The dialog stays open; shareListener decides whether to dismiss once QQ reports
                // back.
                QqManager.getInstance().shareWebToQq(
                        requireActivity(),
                        mUrl,
                        title,
                        desc,
                        imgUrl,
                        shareListener);
            } else if (v.getId() == R.id.ll_weixin) {
                if (!WeChatShareHelper.getInstance().isWxInstalled()) {
                    //用户未安装微信
                    ToastUtils.show(getString(com.galdevex.common.R.string.com_uninstall_weixin_client));
                    return;
                }
                String params;
                Map<String, Object> map = new HashMap<>();
                map.put("id", workInfo.getWork_id());
                params = CryptoUtils.urlEncode(StringUtils.toJson(map));
                String mUrl = "https://www.share-site.example/web/work?params=" + params;
                String userAvatar = workInfo.getUserAvatar();
                String title = String.format(getString(com.galdevex.common.R.string.recommend_), workInfo.getPoetryGenre(), workInfo.getTitle());
                String desc = String.format(getString(com.galdevex.common.R.string.author_), workInfo.getUserNickName());
                // 0: 微信好友
                WeChatShareHelper.getInstance().shareWebpageWithAvatar(requireContext(), mUrl, userAvatar, title, desc, 0, weixinListener);
            } else if (v.getId() == R.id.ll_weixin_circle) {
                if (!WeChatShareHelper.getInstance().isWxInstalled()) {
                    //用户未安装微信
                    ToastUtils.show(getString(com.galdevex.common.R.string.com_uninstall_weixin_client));
                    return;
                }
                String params;
                Map<String, Object> map = new HashMap<>();
                map.put("id", workInfo.getWork_id());
                params = CryptoUtils.urlEncode(StringUtils.toJson(map));
                String mUrl = "https://www.share-site.example/web/work?params=" + params;
                String userAvatar = workInfo.getUserAvatar();
                String title = String.format(getString(com.galdevex.common.R.string.recommend_), workInfo.getPoetryGenre(), workInfo.getTitle());
                String desc = String.format(getString(com.galdevex.common.R.string.author_), workInfo.getUserNickName());
                // 1: 朋友圈
                WeChatShareHelper.getInstance().shareWebpageWithAvatar(requireContext(), mUrl, userAvatar, title, desc, 1, weixinListener);
            } else if (v.getId() == R.id.ll_more) {
                //更多
                shareAsText();
            } else if (v.getId() == R.id.bt_cancel) {
                dismiss();
            }
        }
    };

    /**
     * Passing the work through arguments lets the fragment recover it after the system recreates
     * it.
     */
    public static WorkShareDialog newInstance(WorkInfo workInfo) {
        WorkShareDialog shareDialog = new WorkShareDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("workInfo", workInfo);
        shareDialog.setArguments(bundle);
        return shareDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to container; the fragment returns the root itself.
        binding = ComLayoutDialogShareBinding.inflate(inflater, container, false);
        bindListeners();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches weixinListener so its callbacks, which dismiss this fragment, stop once the
        // view is gone.
        WeChatShareHelper.getInstance().removeListener(weixinListener);
        binding = null;
    }

    public final void bindListeners() {
        binding.llImg.setOnClickListener(clickListener);
        binding.llWeixin.setOnClickListener(clickListener);
        binding.llWeixinCircle.setOnClickListener(clickListener);
        binding.llQq.setOnClickListener(clickListener);
        binding.llWeibo.setOnClickListener(clickListener);
        binding.llMore.setOnClickListener(clickListener);
        binding.btCancel.setOnClickListener(clickListener);
        // With no arguments workInfo stays null and the dialog stays open, so the click handler's
        // toast is what the user sees.
        if (getArguments() != null) {
            workInfo = (WorkInfo) getArguments().getSerializable("workInfo");
            if (workInfo == null) {
                dismiss();
            }
        }
    }

    public final WeChatShareHelper.ShareListener weixinListener = new WeChatShareHelper.ShareListener() {
        @Override
        public void onResponse(BaseResp resp) {
            super.onResponse(resp);
            LogUtil.d(TAG, "onResp: , type=" + resp.getType() + ",errCode=" + resp.errCode);
            int messageRes;
            // Maps each SDK result code to a toast; any code not listed counts as failure.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    messageRes = com.galdevex.common.R.string.share_success;
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    messageRes = com.galdevex.common.R.string.share_cancel;
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    messageRes = com.galdevex.common.R.string.share_deny;
                    break;
                default:
                    messageRes = com.galdevex.common.R.string.share_fail;
                    break;
            }
            ToastUtils.show(getString(messageRes));
            // Dismisses 300 ms later on a Handler tied to the calling thread's looper, whatever
            // the result.
            new Handler().postDelayed(this::dismissDialog, 300);
        }

        private void dismissDialog() {
            // The fragment may already be removed during the delay, so dismiss is skipped then.
            if (!WorkShareDialog.this.isAdded()) {
                return;
            }
            WorkShareDialog.this.dismiss();
        }
    };

    public void shareAsText() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", workInfo.getWork_id());
        // Same JSON as the other branches, URL-encoded only where it is appended to the link.
        String params = StringUtils.toJson(map);
        Intent textIntent = new Intent();
        textIntent.setAction(Intent.ACTION_SEND);
        textIntent.setType("text/plain");
        textIntent.putExtra(Intent.EXTRA_SUBJECT, workInfo.getTitle());
        String content = getString(com.galdevex.common.R.string.com_from_app_share) +
                "  \n" +
                "https://www.share-site.example/web/work?params=" + CryptoUtils.urlEncode(params);
        textIntent.putExtra(Intent.EXTRA_TEXT, content);
        // Chooser title is the app name plus the share label; the dialog closes right after the
        // chooser starts.
        startActivity(Intent.createChooser(textIntent, DeviceUtils.getAppName(requireContext())
                + "  " + getString(com.galdevex.common.R.string.com_share)));
        dismiss();
    }

    public IUiListener shareListener = new IUiListener() {
        @Override
        public void onComplete(Object results) {
            // A null or empty JSON result counts as failure and leaves the dialog open; only a
            // non-empty one dismisses.
            if (null == results) {
                ToastUtils.show(getString(com.galdevex.common.R.string.share_fail));
                return;
            }
            JSONObject mResultJson = (JSONObject) results;
            if (mResultJson.length() == 0) {
                ToastUtils.show(getString(com.galdevex.common.R.string.share_fail));
            } else {
                ToastUtils.show(getString(com.galdevex.common.R.string.share_success));
                dismiss();
            }
        }

        @Override
        public void onError(UiError e) {
            // Errors and cancels only toast, leaving the dialog open for another try.
            ToastUtils.show(getString(com.galdevex.common.R.string.share_fail));
        }

        @Override
        public void onWarning(int errorCode) {
            //权限请求被取消
            if (errorCode == -19) {
                ToastUtils.show(getString(com.galdevex.common.R.string.com_permission_request_cancel));
            }
        }

        @Override
        public void onCancel() {
            ToastUtils.show(getString(com.galdevex.common.R.string.share_cancel));
        }
    };

    /**
     * Registered in a field initializer, which runs during construction as the Activity Result API
     * requires; its callback does nothing with the result.
     */
    public final ActivityResultLauncher<Intent> activityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                }
            });

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // QQ分享的请求码
        if (requestCode == 10103) {
            // Hands the QQ result to the SDK, which reports it through shareListener.
            Tencent.onActivityResultData(requestCode, resultCode, data, shareListener);
        }
        // Other request codes go to the default handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
