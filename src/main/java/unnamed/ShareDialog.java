/*
 * A bottom sheet that shares a fixed download page. A debounced click listener routes each tapped
 * row by view id: QQ and the two WeChat scenes go to their SDK helpers after an install check, the
 * "more" row opens the system share chooser, and cancel closes the sheet. QQ results come back
 * through shareCallback, either directly or via onActivityResult. WeChat responses arrive at
 * wxCallback, which shows a toast and dismisses after a short delay. onDestroyView unregisters
 * wxCallback from the shared helper.
 */
package unnamed;

import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.tencent.tauth.IUiListener;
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
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.json.JSONObject;

public class ShareDialog extends BaseBottomDialogFragment {
    public ComLayoutDialogShareBinding binding;
    public static final String TAG = "i\u4e28I1\u4e28II";

    /**
     * Debounced so that repeated taps do not start several shares at once; ids that match no
     * branch do nothing.
     */
    public final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            if (v.getId() == R.id.ll_qq) {
                // When the client is missing, a toast is shown and the sheet stays open.
                if (!QqManager.getInstance().isQqInstalled()) {
                    ToastUtils.show(getString(R.string.com_uninstall_qq_client));
                } else {
                    QqManager.getInstance().shareWebToQq(requireActivity(), "https://www.share-app.example/app/download/",
                            "诗兮歌兮", "我正在使用诗兮歌兮，快来一起学习创作吧！", "", shareCallback);
                }
            } else if (v.getId() == R.id.ll_weixin) {
                if (!WeChatShareHelper.getInstance().isWxInstalled()) {
                    ToastUtils.show(getString(R.string.com_uninstall_weixin_client));
                } else {
                    WeChatShareHelper.getInstance().shareWebpage(requireContext(), "https://www.share-app.example/app/download/",
                            "诗兮歌兮", "我正在使用诗兮歌兮，快来一起学习创作吧！", SendMessageToWX.Req.WXSceneSession, wxCallback);
                }
            } else if (v.getId() == R.id.ll_weixin_circle) {
                if (!WeChatShareHelper.getInstance().isWxInstalled()) {
                    ToastUtils.show(getString(R.string.com_uninstall_weixin_client));
                } else {
                    WeChatShareHelper.getInstance().shareWebpage(requireContext(), "https://www.share-app.example/app/download/",
                            "诗兮歌兮", "我正在使用诗兮歌兮，快来一起学习创作吧！", SendMessageToWX.Req.WXSceneTimeline, wxCallback);
                }
            } else if (v.getId() == R.id.ll_more) {
                share();
            } else if (v.getId() == R.id.bt_cancel) {
                dismiss();
            }
        }
    };

    /**
     * Receives QQ share results. Only onComplete with a non-empty JSON response counts as success
     * and closes the sheet; the other outcomes only show a toast.
     */
    public IUiListener shareCallback = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            // A null response or a JSONObject with no keys is reported as a failure.
            if (response == null) {
                ToastUtils.show(getString(R.string.share_fail));
            } else {
                JSONObject jsonResponse = (JSONObject) response;
                if (jsonResponse.length() == 0) {
                    ToastUtils.show(getString(R.string.share_fail));
                } else {
                    ToastUtils.show(getString(R.string.share_success));
                    dismiss();
                }
            }
        }

        @Override
        public void onError(UiError e) {
            ToastUtils.show(getString(R.string.share_fail));
        }

        @Override
        public void onWarning(int code) {
            // -19: permission request was cancelled
            if (code == -19) {
                ToastUtils.show(getString(R.string.com_permission_request_cancel));
            }
        }

        @Override
        public void onCancel() {
            ToastUtils.show(getString(R.string.share_cancel));
        }
    };

    public final ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {

                }
            });

    public static ShareDialog newInstance() {
        return new ShareDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme);

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ComLayoutDialogShareBinding.inflate(inflater, container, false);
        bindClicks();
        return binding.getRoot();
    }

    public final void bindClicks() {
        // The image row is hidden here, so its listener only matters if the row is shown again
        // later.
        binding.llImg.setVisibility(View.GONE);
        binding.llImg.setOnClickListener(clickListener);
        binding.llWeixin.setOnClickListener(clickListener);
        binding.llWeixinCircle.setOnClickListener(clickListener);
        binding.llQq.setOnClickListener(clickListener);
        binding.llWeibo.setOnClickListener(clickListener);
        binding.llMore.setOnClickListener(clickListener);
        binding.btCancel.setOnClickListener(clickListener);
    }

    /**
     * Sends plain text through the system chooser and closes the sheet right after launching it,
     * without waiting for the result.
     */
    public void share() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        //分享文本类型
        shareIntent.setType("text/plain");
        //分享的主题
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "分享");
        //分享的内容
        shareIntent.putExtra(Intent.EXTRA_TEXT, "快来一起使用‘诗兮歌兮’学习诗词吧,下载地址：https://www.share-app.example/app/download/ 来自@诗兮歌兮APP分享");
        startActivity(Intent.createChooser(shareIntent, "分享"));
        dismiss();
    }

    /**
     * Registered with WeChatShareHelper when a share starts. It maps the response's errCode to a
     * toast message: OK is success, user cancel is cancel, auth denied is deny, and anything else
     * is failure.
     */
    public final WeChatShareHelper.ShareListener wxCallback = new WeChatShareHelper.ShareListener() {
        private void dismissSelf() {
            // The 300 ms delay can outlive the fragment, so dismiss is skipped once it is no
            // longer added.
            if (!ShareDialog.this.isAdded()) {
                return;
            }
            ShareDialog.this.dismiss();
        }

        @Override
        public void onResponse(BaseResp resp) {
            super.onResponse(resp);
            int result;
            Logger.d(TAG, "onResp: , type=" + resp.getType() + ",errCode=" + resp.errCode);
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    result = R.string.share_success;
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    result = R.string.share_cancel;
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    result = R.string.share_deny;
                    break;
                default:
                    result = R.string.share_fail;
                    break;
            }
            ToastUtils.show(getString(result));
            // The Handler is tied to the current thread's looper, so dismissSelf runs on the
            // thread that delivered the response.
            new Handler().postDelayed(this::dismissSelf, 300L);
        }
    };

    @Override
    public void onActivityResult(int requestCode, final int resultCode, @Nullable Intent data) {

        // 10103: QQ share request
        if (requestCode == 10103) {
            // Forwards the result to the SDK together with shareCallback, so the outcome reaches
            // onComplete, onError or onCancel; the super call always follows.
            Tencent.onActivityResultData(requestCode, resultCode, data, shareCallback);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the listener stops the singleton helper from delivering later responses to this
        // destroyed view, whose binding is nulled next.
        WeChatShareHelper.getInstance().removeListener(wxCallback);
        binding = null;
    }
}
