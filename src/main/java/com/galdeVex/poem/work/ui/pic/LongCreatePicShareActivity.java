/*
 * Shows one work as a single long card and turns that card into an image that can be shared to QQ,
 * a WeChat chat or Moments, or saved to the album. onCreate reads the WorkInfo extra, and init
 * fills the header and inflates one of three stub layouts chosen by genre id. A share or save tap
 * posts a delayed message with what=1, carrying the target code (2 to 5) in arg1. The handler then
 * renders the container to a file, compresses it asynchronously, and sends the target code back to
 * itself to run the share or save. savedPicFilePath and picPath are shared between these steps.
 */
package com.galdevex.poem.work.ui.pic;

import top.zibin.luban.Luban;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import unnamed.QqManager;
import top.zibin.luban.OnCompressListener;
import com.tencent.tauth.UiError;
import com.tencent.tauth.IUiListener;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.Glide;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.common.view.aligntextview.XQJustifyTextView;
import com.galdevex.poem.data.bean.WorkInfo;
import com.galdevex.poem.data.dialog.DialogUtils;
import com.galdevex.poem.work.R;
import com.galdevex.poem.work.databinding.CoreActivityLongPicShareBinding;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.io.File;
import java.io.IOException;

import org.json.JSONObject;

import com.tencent.tauth.Tencent;
import unnamed.DebouncedClickListener;
import unnamed.FileUtils;
import unnamed.ImageSaver;
import unnamed.Logger;
import unnamed.NoOpIntListener;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.WeChatShareHelper;

/**
 * 长图分享
 */
@Route(group = "core", path = "/core/LongCreatePicShareActivity")
public class LongCreatePicShareActivity extends BaseActivity {

	public CoreActivityLongPicShareBinding binding;
	public WorkInfo workInfo;
	/**
	 * Path of the uncompressed PNG-or-similar render of llContain, set by drawPic and deleted in
	 * onDestroy; saveToAlbum copies this file, not the compressed one.
	 */
	public String savedPicFilePath;
	/**
	 * Path of the compressed copy produced by compressPic; every share target (codes 2 to 4) sends
	 * this file.
	 */
	public String picPath;
	public String textColor;
	public DialogUtils loadingDialog;
	public View poemView;
	public View coupletsView;
	public View calligraphyView;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = CoreActivityLongPicShareBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		if (getIntent() != null) {
			// If the extra is missing this is null; init still runs, skips all content filling and
			// only wires the click listeners.
			workInfo = (WorkInfo) getIntent().getSerializableExtra("workInfo");
			init();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results with request code 10103 are forwarded to Tencent.onActivityResultData, which
		// reports them to shareListener.
		if (requestCode == 10103) {
			Tencent.onActivityResultData(requestCode, resultCode, data, shareListener);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		WeChatShareHelper.getInstance().removeListener(wxRespListener);
		FileUtils.deleteFile(savedPicFilePath);
	}

	public final void init() {
		loadingDialog = new DialogUtils();
		// Registering the dialog as a lifecycle observer lets it follow the activity's lifecycle
		// without explicit teardown here.
		getLifecycle().addObserver(loadingDialog);
		if (workInfo != null) {
			Glide.with(appContext)
					.load(StringUtils.fullUrl(workInfo.getUserAvatar()))
					.transform(new CenterCrop(), new RoundedCorners(20))
					.placeholder(R.drawable.iv_default_avatar)
					.into(binding.avatar);
			binding.tvUserName.setText(workInfo.getUserNickName());
			binding.tvDate.setText(workInfo.getCreateTime());
			//诗歌的显示方式
			if (workInfo.getGenre_id() == 1 || workInfo.getGenre_id() == 2 || workInfo.getGenre_id() == 5) {
				poemView = binding.poemStub.inflate();
				TextView poemTitle = poemView.findViewById(R.id.tv_title);
				XQJustifyTextView poemContent = poemView.findViewById(R.id.tv_content);
				LinearLayout llImgContain = poemView.findViewById(R.id.ll_img_contain);
				// Masking drops the alpha byte before formatting, e.g. a color of 0xFF333333
				// becomes 0x333333 and then "#333333".
				textColor = String.format("#%06X", 0xFFFFFF & poemTitle.getCurrentTextColor());
				if (workInfo.getGenre_id() == 5) {
					poemTitle.setText(workInfo.getTitle());
				} else {
					poemTitle.setText(String.format(appContext.getString(R.string.com_kuo_s_kuo), workInfo.getPoeticStyle(), workInfo.getTitle()));
				}
				poemContent.setText(workInfo.getContent());
				llImgContain.removeAllViews();
				// One padded ImageView is appended per URL in the image list, loaded
				// asynchronously by Glide, so images may still be loading when the card is drawn.
				for (String imageUrl : StringUtils.toList(workInfo.getImgList())) { //获取图片列表
					ImageView newWorksImg = new ImageView(appContext);
					newWorksImg.setPadding(0, 20, 0, 20);
					Glide.with(appContext).load(imageUrl).into(newWorksImg);
					llImgContain.addView(newWorksImg);
				}
			}
			//对联的显示方式
			else if (workInfo.getGenre_id() == 3) {
				coupletsView = binding.coupletsStub.inflate();
				TextView coupletsUp = coupletsView.findViewById(R.id.tv_up_couplets);
				TextView coupletsDown = coupletsView.findViewById(R.id.tv_down_couplets);
				TextView coupletsBatch = coupletsView.findViewById(R.id.tv_horizontal_batch);
				LinearLayout llImgContain = coupletsView.findViewById(R.id.ll_img_contain);
				textColor = String.format("#%06X", 0xFFFFFF & coupletsUp.getCurrentTextColor());
				// Upper and lower lines are stored as one string joined by "$$", e.g. "A$$B"
				// splits to ["A","B"]; any other part count leaves both views with their layout
				// text.
				String[] contents = workInfo.getContent().split("\\$\\$");
				if (contents.length == 2) {
					coupletsUp.setText(contents[0]);
					coupletsDown.setText(contents[1]);
				}
				if (!TextUtils.isEmpty(workInfo.getTitle())) {
					coupletsBatch.setVisibility(View.VISIBLE);
					coupletsBatch.setText(workInfo.getTitle());
				} else {
					coupletsBatch.setVisibility(View.GONE);
				}

				llImgContain.removeAllViews(); //移除之前添加的图片
				for (String imageUrl : StringUtils.toList(workInfo.getImgList())) { //获取图片列表
					ImageView newWorksImg = new ImageView(appContext);
					newWorksImg.setPadding(0, 20, 0, 20);
					Glide.with(appContext).load(imageUrl).into(newWorksImg);
					llImgContain.addView(newWorksImg);
				}
			}
			//书法的显示方式
			else if (workInfo.getGenre_id() == 4) {
				calligraphyView = binding.calligraphyStub.inflate();
				LinearLayout llQuote = calligraphyView.findViewById(R.id.ll_quote);
				TextView quoteName = calligraphyView.findViewById(R.id.tv_ancient_poem_name);
				TextView quoteDynasty = calligraphyView.findViewById(R.id.tv_ancient_poem_from);
				XQJustifyTextView quoteContent = calligraphyView.findViewById(R.id.tv_ancient_poem_content);
				TextView poemDesc = calligraphyView.findViewById(R.id.tv_desc);
				textColor = String.format("#%06X", 0xFFFFFF & quoteName.getCurrentTextColor());
				LinearLayout llImgContain = calligraphyView.findViewById(R.id.ll_img_contain);
				WorkInfo.AncientPoemBean ancientPoem = workInfo.getAncientPoem();
				// The quote block is hidden entirely when there is no ancient poem; a missing
				// digest shows as empty text instead.
				if (ancientPoem != null) {
					llQuote.setVisibility(View.VISIBLE);
					quoteName.setText(workInfo.getAncientPoem().getTitle());
					quoteDynasty.setText(String.format(getString(R.string.dynasty_link_point), workInfo.getAncientPoem().getDynasty(),
							workInfo.getAncientPoem().getPoetName()));
					quoteContent.setText(TextUtils.isEmpty(workInfo.getAncientPoem().getDigest()) ? "" : workInfo.getAncientPoem().getDigest());
				} else {
					llQuote.setVisibility(View.GONE);
				}
				poemDesc.setText(TextUtils.isEmpty(workInfo.getContent()) ? "" : String.format(getString(R.string.com_intro_), workInfo.getContent()));

				llImgContain.removeAllViews(); //移除之前添加的图片
				for (String imageUrl : StringUtils.toList(workInfo.getImgList())) { //获取图片列表
					ImageView newWorksImg = new ImageView(appContext);
					newWorksImg.setPadding(0, 20, 0, 20);
					Glide.with(appContext).load(imageUrl).into(newWorksImg);
					llImgContain.addView(newWorksImg);
				}
			}
		}
		binding.tvBack.setOnClickListener(clickListener);
		binding.llWeixin.setOnClickListener(clickListener);
		binding.llWeixinCircle.setOnClickListener(clickListener);
		binding.llQq.setOnClickListener(clickListener);
		binding.llWeibo.setOnClickListener(clickListener);
		binding.llSave.setOnClickListener(clickListener);
	}

	/**
	 * Compression runs asynchronously after launch, so this returns before picPath is set; the
	 * request code is only delivered to the handler from onSuccess.
	 */
	public final void compressPic(int requestCode) {
		Luban.with(appContext)
				.load(savedPicFilePath)
				.ignoreBy(1024)
				.setCompressListener(new OnCompressListener() {

					@Override
					public void onStart() {

					}

					@Override
					public void onSuccess(int index, File file) {
						picPath = file.getAbsolutePath();
						handler.sendMessage(handler.obtainMessage(requestCode));
					}

					@Override
					public void onError(int index, Throwable e) {
						// On failure no message is sent, so the chosen share or save never runs
						// for this tap.
						e.printStackTrace();
					}
				}).launch();
	}

	public final void drawPic(int requestCode) {
		// Once both files exist from an earlier tap, rendering is skipped and the target code goes
		// straight to the handler, so later shares reuse the same image.
		if (FileUtils.isFilePath(savedPicFilePath) && FileUtils.isFilePath(picPath)) {
			handler.sendMessage(handler.obtainMessage(requestCode));
		} else {
			loadingDialog.show(appContext);
			//遍历获取高度
			int height = 0;
			// The bitmap height is the sum of the direct children's current heights, e.g. 300 +
			// 1200 + 150 gives 1650; the views must already be laid out, since a zero width or
			// height makes createBitmap throw.
			for (int i = 0; i < binding.llContain.getChildCount(); i++) {
				height += binding.llContain.getChildAt(i).getHeight();
			}
			// 画布的高宽, RGB_565 图片压缩
			Bitmap bitmap = Bitmap.createBitmap(binding.llContain.getWidth(), height, Bitmap.Config.RGB_565);
			Canvas canvas = new Canvas(bitmap);
			canvas.drawColor(Color.WHITE);
			// 把布局的内容画到画板上
			binding.llContain.draw(canvas);
			try {
				savedPicFilePath = ImageSaver.saveBitmapToFile(appContext, bitmap);
				compressPic(requestCode);
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// This runs right after the file is written, so the bitmap is recycled and the
				// dialog dismissed before compression has finished.
				bitmap.recycle();
				loadingDialog.dismiss();
			}
			Logger.d("LongCPShareActivity", "drawPic e: " + System.currentTimeMillis());
		}
	}

	public final DebouncedClickListener clickListener = new DebouncedClickListener() {
		@Override
		public void onDebouncedClick(View v) {
			if (v.getId() == R.id.tv_back) {
				finish();
			} else if (v.getId() == R.id.ll_qq) {
				if (QqManager.getInstance().isQqInstalled()) {
					// Clearing pending what=1 messages makes a quick second tap replace the queued
					// render instead of adding another; arg1 carries the follow-up code, here 2
					// for QQ.
					handler.removeMessages(1);
					handler.sendMessageDelayed(handler.obtainMessage(1, 2, 0), 240);
				} else {
					ToastUtils.show(getString(R.string.com_uninstall_qq_client));
				}

			} else if (v.getId() == R.id.ll_weixin) {
				if (WeChatShareHelper.getInstance().isWxInstalled()) {
					handler.removeMessages(1);
					handler.sendMessageDelayed(handler.obtainMessage(1, 3, 0), 240);
				} else {
					ToastUtils.show(getString(R.string.com_uninstall_weixin_client));
				}

			} else if (v.getId() == R.id.ll_weixin_circle) {
				if (WeChatShareHelper.getInstance().isWxInstalled()) {
					handler.removeMessages(1);
					handler.sendMessageDelayed(handler.obtainMessage(1, 4, 0), 240);
				} else {
					ToastUtils.show(getString(R.string.com_uninstall_weixin_client));
				}

			} else if (v.getId() == R.id.ll_save) {
				// Saving takes the same render-then-compress path with code 5, so the album save
				// runs only after compression succeeds.
				handler.removeMessages(1);
				handler.sendMessageDelayed(handler.obtainMessage(1, 5, 0), 240);

			}
		}
	};

	/**
	 * Bound to the main looper, so drawing and every share call run on the UI thread. Message
	 * codes: 1 renders with arg1 as the follow-up, 2 QQ, 3 WeChat chat, 4 WeChat Moments, 5 album.
	 */
	public final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(@NonNull Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 1:
					drawPic(msg.arg1);
					break;
				//QQ
				case 2:
					QqManager.getInstance().shareImageToQq(LongCreatePicShareActivity.this, picPath, shareListener);
					break;
				//微信好友
				case 3:
					WeChatShareHelper.getInstance().shareImage(appContext, picPath, SendMessageToWX.Req.WXSceneSession, wxRespListener);
					break;
				//微信朋友圈
				case 4:
					WeChatShareHelper.getInstance().shareImage(appContext, picPath, SendMessageToWX.Req.WXSceneTimeline, wxRespListener);
					break;
				//保存到相册
				case 5:
					saveToAlbum();
					break;
				default:
					break;
			}
		}
	};

	public final void saveToAlbum() {
		if (FileUtils.isFilePath(savedPicFilePath)) {
			try {
				// An empty returned path counts as failure; either way the activity finishes 300
				// ms later, while an IOException shows no toast and keeps it open.
				String path = ImageSaver.saveImageToAlbum(appContext, new File(savedPicFilePath));
				if (TextUtils.isEmpty(path)) {
					ToastUtils.show(getString(R.string.com_save_fail));
				} else {
					ToastUtils.show(getString(R.string.com_save_album));
				}
				// this::finish refers to the activity's finish, since this method belongs to the
				// activity, not the handler.
				new Handler().postDelayed(this::finish, 300);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 腾讯原生回调
	 */
	public IUiListener shareListener = new IUiListener() {
		@Override
		public void onComplete(Object result) {
			// A null result or an empty JSON object both count as failure; any other non-empty
			// object is shown as success.
			if (result == null) {
				ToastUtils.show(getString(R.string.share_fail));
				return;
			}
			// The cast assumes a QQ completion result is always a JSONObject; any other type
			// throws ClassCastException here.
			JSONObject response = (JSONObject) result;
			if (response.length() == 0) {
				ToastUtils.show(getString(R.string.share_fail));
				return;
			}
			ToastUtils.show(getString(R.string.share_success));
		}

		@Override
		public void onError(UiError shareError) {
			ToastUtils.show(getString(R.string.share_fail));
		}

		@Override
		public void onCancel() {
			ToastUtils.show(getString(R.string.share_cancel));
		}

		@Override
		public void onWarning(int code) {
			// Only warning code -19 shows a toast; every other warning is ignored.
			if (code == -19) {
				ToastUtils.show(getString(R.string.com_permission_request_cancel));
			}
		}
	};

	/**
	 * 微信回调
	 */
	public final WeChatShareHelper.ShareListener wxRespListener = new WeChatShareHelper.ShareListener() {
		@Override
		public void onResponse(BaseResp resp) {
			super.onResponse(resp);
			Logger.d("LongCPShareActivity", "onResp: , type=" + resp.getType() + ",errCode=" + resp.errCode);
			int resId;
			// OK, auth-denied and user-cancel each map to their own message, and every other error
			// code falls back to the generic failure text.
			switch (resp.errCode) {
				case BaseResp.ErrCode.ERR_OK:
					resId = R.string.share_success;
					break;
				case BaseResp.ErrCode.ERR_AUTH_DENIED:
					resId = R.string.share_deny;
					break;
				case BaseResp.ErrCode.ERR_USER_CANCEL:
					resId = R.string.share_cancel;
					break;
				default:
					resId = R.string.share_fail;
					break;
			}
			ToastUtils.show(getString(resId));
		}
	};
}
