/*
 * Lays out a poem as a long share image and lets the user change its style, font and script
 * conversion through three tabbed fragments, then renders the layout to a bitmap and shares or
 * saves it. Choices arrive through FontViewModel observers. A style change rebuilds the views in
 * llContain and collects their TextViews, and font and conversion changes are applied to that
 * list. A share action is debounced on the main-thread handler, which captures the layout to
 * imagePath and compresses it to savedPath. The mode is then posted back to the handler, which
 * dispatches to QQ, WeChat or album saving.
 */
package com.galdevex.poem.data.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.common.view.tablayout.TabLayout;
import com.galdevex.poem.data.R;
import com.galdevex.poem.data.bean.LongPicShareInfo;
import com.galdevex.poem.data.bean.ShareStyleInfo;
import com.galdevex.poem.data.databinding.ActivityLongPicShareBinding;
import com.galdevex.poem.data.databinding.LayoutShareViewBinding;
import com.galdevex.poem.data.databinding.LayoutShareViewOneBinding;
import com.galdevex.poem.data.databinding.LayoutShareViewTwoBinding;
import com.galdevex.poem.data.dialog.DialogUtils;
import com.galdevex.view.PinyinTextView;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import unnamed.BasePermissionFragment;
import unnamed.ChineseConverter;
import unnamed.DebouncedClickListener;
import unnamed.FileUtils;
import unnamed.FontListFragment;
import unnamed.FontViewModel;
import unnamed.ImageSaver;
import unnamed.Logger;
import unnamed.NoOpIntListener;
import unnamed.PinyinUtils;
import unnamed.QqManager;
import unnamed.SharePlatformFragment;
import unnamed.ShareStyleFragment;
import unnamed.ToastUtils;
import unnamed.WeChatShareHelper;

/**
 * shareInfo is meant to be filled by the router's injector from the "shareInfo" Parcelable extra;
 * while it is null, renderShareStyle leaves the layout empty.
 */
@Route(path = "/common/LongPicShareActivity", group = "common")
public class LongPicShareActivity extends BaseActivity {

    /* 绑定对象 */
    public ActivityLongPicShareBinding binding;

    /* 字体和样式变化事件监听 */
    public FontViewModel viewModel;

    /* 多线程锁 */
    public final Object lock = new Object();

    /* 当前展示的选项卡下标 */
    public int currentTab = -1;

    /* 所有文本控件 */
    public List<TextView> textViews = new ArrayList<>();

    /* 变换模式：-1无需转换，0简体转繁体，1繁体转简体 */
    public int convertMode = -1;

    /* 字体路径 */
    public String fontPath;

    /* 生成长图路径 */
    public String imagePath;

    /* 压缩后保存路径 */
    public String savedPath;

    /* 传递过来的数据 */
    @Autowired(name = "shareInfo")
    public LongPicShareInfo shareInfo;

    /* 加载框 */
    public DialogUtils dialogUtils;


    /* 选项卡监听 */
    public final TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Positions 0 to 2 match the three tabs added in initViews.
            int pos = tab.getPosition();
            selectTab(pos);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    /* 返回按钮点击监听 */
    public final DebouncedClickListener backClickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            // Only a view with id tv_back closes the screen, even if this listener is attached
            // elsewhere.
            int id = v.getId();
            if (id == R.id.tv_back) {
                finish();
            }
        }
    };

    /* 消息类 */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // what 1 carries the share mode in arg1 and starts a capture; what 2 to 5 are the
            // modes captureLongPic posts back once an image exists, so each branch maps a mode to
            // its target.
            if (msg.what == 1) {
                captureLongPic(msg.arg1);
            } else if (msg.what == 2) {
                /* QQ分享 */
                QqManager.getInstance().shareImageToQq(LongPicShareActivity.this, savedPath, shareListener);
            } else if (msg.what == 3) {
                /* 微信分享好友 */
                WeChatShareHelper.getInstance().shareImage(LongPicShareActivity.this.appContext, savedPath, 0, wxRespListener);
            } else if (msg.what == 4) {
                /* 微信分享朋友圈 */
                WeChatShareHelper.getInstance().shareImage(LongPicShareActivity.this.appContext, savedPath, 1, wxRespListener);
            } else if (msg.what == 5) {
                // Mode 5 works from the uncompressed imagePath, while modes 2 to 4 send the
                // compressed savedPath.
                saveToAlbum();
            }
        }
    };

    /* 分享监听 */
    public IUiListener shareListener = new NoOpIntListener() {
        @Override
        public void onCancel() {
            ToastUtils.show(getString(R.string.share_cancel));
        }

        @Override
        public void onComplete(Object o) {
            // A null or empty JSON result counts as failure; any non-empty object is reported as
            // success without its fields being read.
            if (o == null) {
                ToastUtils.show(getString(R.string.share_fail));
                return;
            }
            JSONObject response = (JSONObject) o;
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
        public void onWarning(int code) {
            // Only warning code -19 produces a toast, the permission-request-cancelled message;
            // other codes are ignored.
            if (code == -19) {
                ToastUtils.show(getString(R.string.com_permission_request_cancel));
            }
        }
    };

    /* 监听微信返回结果 */
    public final WeChatShareHelper.ShareListener wxRespListener = new WeChatShareHelper.ShareListener() {
        @Override
        public void onResponse(BaseResp resp) {
            super.onResponse(resp);
            Logger.debug("LongPicShareActivity", "onResp: , type=" + resp.getType() + ",errCode=" + resp.errCode);
            // Starts as failure, so any error code other than the three handled below shows the
            // fail toast.
            int messageId = R.string.share_fail;
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    messageId = R.string.share_success;
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    messageId = R.string.share_cancel;
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    messageId = R.string.share_deny;
                    break;
            }
            ToastUtils.show(getString(messageId));
        }
    };


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = ActivityLongPicShareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initViews needs the binding, so it runs after the content view is set.
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The list is cleared and nulled, so any code that iterates textViews must not run after
        // this point.
        if (textViews != null) {
            textViews.clear();
            textViews = null;
        }
        WeChatShareHelper.getInstance().removeListener(wxRespListener);
        FileUtils.deleteFile(imagePath);
    }

    /* 响应qq分享 */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10103 is handed to the SDK's result parser, which reports back through
        // shareListener.
        if (requestCode == 10103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, shareListener);
        }
    }

    /* 初始化参数 */
    public final void initViews() {
        // Scoped to this activity; the observers below react to whatever is posted to its
        // LiveData.
        viewModel = new ViewModelProvider(this).get(FontViewModel.class);
        dialogUtils = new DialogUtils();
        getLifecycle().addObserver(dialogUtils);

        binding.tvBack.setOnClickListener(backClickListener);

        // Tab order fixes the positions: 0 style, 1 font, 2 share, which getShareFragment maps to
        // ShareStyleFragment, FontListFragment and SharePlatformFragment.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("样式"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("字体"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("分享"));
        binding.tabLayout.addOnTabSelectedListener(tabListener);

        /* 监听分享方式、样式、字体和变换模式是否变化 */
        viewModel.getShareAction().observe(this, mode -> {
            // Share actions are not run here but debounced through handler message 1.
            sendDelayedConvert(mode);
        });
        viewModel.getShareStyle().observe(this, this::onStyleChanged);
        viewModel.getFontPath().observe(this, path -> {
            setFontPath(path);
        });
        viewModel.getConvertMode().observe(this, mode -> {
            setConvertMode(mode);
        });

        // The style tab is shown first; with currentTab still -1, getShareFragment returns null
        // for the old tab, so nothing is hidden.
        selectTab(0);
    }

    /* 切换选项卡 */
    public final void selectTab(int pos) {
        // currentTab is updated only after showFragment, because showFragment compares pos with
        // the previous tab to skip repeats and to hide the old fragment.
        if (pos == 0) {
            showFragment(0);
            currentTab = 0;
        } else if (pos == 1) {
            showFragment(1);
            currentTab = 1;
        } else if (pos == 2) {
            showFragment(2);
            currentTab = 2;
        } else if (pos == 3) {
            showFragment(3);
            currentTab = 3;
        }
    }

    /* 切换Fragment */
    public final void showFragment(int pos) {
        // Holds lock for the whole transaction, so two calls cannot interleave their hide and add
        // steps.
        synchronized (lock) {
            // Returns when the tab is already shown or when pos has no fragment, such as -1 or 3.
            if (currentTab == pos || getShareFragment(pos) == null) {
                return;
            }
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // getShareFragment returns a fragment for tabs 0 to 2 whether or not one was added, so
            // the previous tab is hidden whenever it lies in that range.
            if (getShareFragment(currentTab) != null) {
                BasePermissionFragment fragment = getShareFragment(currentTab);
                if (fragment == null) return;
                ft.hide(fragment);
            }
            // Tags are "l_pic_share_" plus the position, the same key getShareFragment looks up,
            // so a tab is added once and afterwards only shown.
            Fragment fragment = fm.findFragmentByTag("l_pic_share_" + pos);
            if (fragment == null) {
                BasePermissionFragment cur = getShareFragment(pos);
                if (cur == null) return;
                ft.add(R.id.container, cur, "l_pic_share_" + pos);
            } else {
                ft.show(fragment);
            }

            // commit schedules the transaction rather than running it at once, so a just-added
            // fragment may not be found by tag until it executes.
            ft.commit();
        }
    }

    /**
     * 发送请求，延迟240ms
     *
     * @param mode 分享方式
     */
    private void sendDelayedConvert(Integer mode) {
        // Removing pending what-1 messages first makes this a debounce: two actions 100 ms apart
        // yield one capture, 240 ms after the second, carrying the second mode.
        handler.removeMessages(1);
        // mode is unboxed into arg1, so it must be non-null.
        Message message = handler.obtainMessage(1, mode, 0);
        handler.sendMessageDelayed(message, 240);
    }

    /**
     * 设置变换模式
     *
     * @param convertMode 变换模式
     */
    private void setConvertMode(Integer convertMode) {
        // The Integer is unboxed into the int field, so a null mode throws here.
        this.convertMode = convertMode;
        convertTexts();
    }

    /**
     * 设置字体路径
     *
     * @param fontPath 字体路径
     */
    private void setFontPath(String fontPath) {
        this.fontPath = fontPath;
        // Reapplies the font to views already collected; views built later receive it from
        // renderShareStyle.
        applyTypeface();
    }

    /**
     * 改变样式
     *
     * @param styleInfo 样式模板
     */
    private void onStyleChanged(ShareStyleInfo styleInfo) {
        // Only the style index is used, to choose the layout in renderShareStyle.
        renderShareStyle(styleInfo.getIndex());
    }

    /**
     * 改变样式，创建控件
     *
     * @param style 样式
     */
    public final void renderShareStyle(int style) {
        // Both image files are deleted and both paths blanked, so a capture of the old style is
        // not reused for the new one.
        FileUtils.deleteFile(imagePath);
        FileUtils.deleteFile(savedPath);

        imagePath = "";
        savedPath = "";
        binding.llContain.removeAllViews();
        // The fill methods rebuild textViews through collectTextViews, so the old layout's views
        // must be dropped first.
        textViews.clear();

        // Without share data the container stays empty, and no font or conversion is applied.
        if (shareInfo == null) {
            return;
        }
        // Style 1 and the default both use the pinyin filler with different layouts, and style 2
        // uses plain text; any other index, including 0, falls to the default.
        switch (style) {
            case 1: {
                /* 拼音样式一 */
                LayoutShareViewOneBinding contain = LayoutShareViewOneBinding.inflate(getLayoutInflater());
                fillPinyinView(contain.getRoot(), contain.tvTitle, contain.tvAuthor, contain.tvContent);
                break;
            }
            case 2: {
                /* 无拼音样式 */
                LayoutShareViewTwoBinding contain = LayoutShareViewTwoBinding.inflate(getLayoutInflater());
                fillPlainTextView(contain.getRoot(), contain.tvContent);
                break;
            }
            default: {
                /* 拼音样式 */
                LayoutShareViewBinding contain = LayoutShareViewBinding.inflate(getLayoutInflater());
                fillPinyinView(contain.getRoot(), contain.tvTitle, contain.tvAuthor, contain.tvContent);
            }

        }
        /* 应用字体 */
        applyTypeface();
        /* 变化文本 */
        convertTexts();
    }

    /**
     * 装载拼音样式
     */
    public final void fillPinyinView(ViewGroup contain, AppCompatTextView title, AppCompatTextView author, PinyinTextView content) {
        title.setText(shareInfo.title);
        // from and author are joined with the str_point_link format only when both are non-empty.
        // With only an author, the author alone is shown. Otherwise the view keeps its layout
        // text.
        if (!TextUtils.isEmpty(shareInfo.from) && !TextUtils.isEmpty(shareInfo.author)) {
            author.setText(String.format(Locale.CHINA, getString(R.string.str_point_link), shareInfo.from, shareInfo.author));
        } else if (!TextUtils.isEmpty(shareInfo.author)) {
            author.setText(shareInfo.author);
        }
        if (shareInfo.warpWord != 0) {
            // When warpWord is non-zero, all whitespace is removed from shareInfo.content itself,
            // so the stripped text carries into later re-renders, including plain style 2.
            shareInfo.content = shareInfo.content.replaceAll("\\s", "").replaceAll("[ \n\r\t]", "");
        }
        // The content is split into pairs by PinyinUtils and passed with display mode 1 when
        // showPinyin is 0, or 2 otherwise.
        content.setPinyinText(PinyinUtils.getPinyinPairs(shareInfo.content), shareInfo.showPinyin == 0 ? 1 : 2);
        content.setWrapMode(shareInfo.warpWord != 0);
        content.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        // Collection walks only this inflated tree, before it is attached to llContain.
        collectTextViews(contain);
        binding.llContain.addView(contain);
    }

    /**
     * 装载无拼音样式
     */
    public final void fillPlainTextView(ViewGroup contain, AppCompatTextView content) {
        // Builds one string: the title and a newline, then the author line and a blank line, then
        // the content, skipping each empty part. For example, title "T", no author and content "C"
        // give "T\nC".
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(shareInfo.title)) {
            builder.append(shareInfo.title).append("\n");
        }
        if (!TextUtils.isEmpty(shareInfo.from) && !TextUtils.isEmpty(shareInfo.author)) {
            builder.append(String.format(Locale.CHINA, getString(R.string.str_point_link), shareInfo.from, shareInfo.author)).append("\n").append("\n");
        } else if (!TextUtils.isEmpty(shareInfo.author)) {
            builder.append(shareInfo.author).append("\n").append("\n");
        }
        if (!TextUtils.isEmpty(shareInfo.content)) {
            builder.append(shareInfo.content);
        }
        content.setText(builder.toString());
        collectTextViews(contain);
        binding.llContain.addView(contain);
    }

    /* 获取分享模板 */
    public final BasePermissionFragment getShareFragment(int pos) {
        // An existing fragment is found by tag; otherwise a fresh instance is made on every call,
        // so two calls before it is added return different objects.
        BasePermissionFragment fragment = (BasePermissionFragment) getSupportFragmentManager().findFragmentByTag("l_pic_share_" + pos);
        if (pos == 0) {
            return fragment == null ? ShareStyleFragment.newInstance() : fragment;
        } else if (pos == 1) {
            return fragment == null ? FontListFragment.newInstance() : fragment;
        } else if (pos == 2) {
            return fragment == null ? SharePlatformFragment.newInstance() : fragment;
        } else {
            return null;
        }
    }

    /**
     * 变换字体
     */
    public final void applyTypeface() {
        // A fontPath that is not a file path yields a null typeface, which resets the views to the
        // default font.
        Typeface typeface = FileUtils.isFilePath(fontPath) ? Typeface.createFromFile(fontPath) : null;
        for (TextView tv : textViews) {
            tv.setTypeface(typeface);
        }
    }

    /**
     * Converts each view's current text, not the original share data, so switching from mode 0 to
     * 1 runs the simplified conversion on already traditional text; mode -1 sets the text back as
     * shown.
     */
    public final void convertTexts() {
        for (TextView tv : textViews) {
            String text = tv.getText().toString();
            if (!TextUtils.isEmpty(text)) {
                if (convertMode == 0) {
                    text = ChineseConverter.toTraditional(text);
                } else if (convertMode == 1) {
                    text = ChineseConverter.toSimplified(text);
                }
            }
            tv.setText(text);
        }
    }

    /**
     * 生成图片
     */
    public final void captureLongPic(int mode) {
        // A capture is reused only when both paths point to files; otherwise the layout is
        // rendered again.
        if (FileUtils.isFilePath(imagePath) && FileUtils.isFilePath(savedPath)) {
            /* 图片已生成，直接处理 */
            handler.sendMessage(handler.obtainMessage(mode));
            return;
        }
        dialogUtils.showLoading(appContext);
        // Height is the sum of the direct children's heights: a 600 px and a 1400 px child give
        // 2000 px. A container with zero width or height makes createBitmap throw
        // IllegalArgumentException.
        int height = 0;
        for (int i = 0; i < binding.llContain.getChildCount(); i++) {
            View child = binding.llContain.getChildAt(i);
            height += child.getHeight();
        }
        // RGB_565 uses 2 bytes per pixel with no alpha, so a 1080 by 2000 image takes 4,320,000
        // bytes.
        Bitmap bitmap = Bitmap.createBitmap(binding.llContain.getWidth(), height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // White is painted first so areas the layout leaves transparent come out white rather than
        // black in the alpha-free bitmap.
        canvas.drawColor(Color.WHITE);
        binding.llContain.draw(canvas);

        try {
            /* 保存至本地 */
            imagePath = ImageSaver.saveBitmapToFile(appContext, bitmap);
            compressImage(mode);
        } catch (IOException e) {
            e.printStackTrace();
            // Mode 5 is the album save and gets the save-failure message; every other mode gets
            // the share-failure message.
            ToastUtils.show(getString(mode == 5 ? R.string.com_save_fail : R.string.share_fail));
        } finally {
            // The bitmap is recycled once written, whether or not saving succeeded.
            bitmap.recycle();
            dialogUtils.dismissLoading();
        }
    }

    /**
     * 压缩图片
     */
    public final void compressImage(int mode) {
        // ignoreBy(1024) sets Luban's threshold in kilobytes below which the file is not
        // compressed; the output file arrives in onSuccess.
        Luban.with(appContext).load(imagePath)
                .ignoreBy(1024)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(int index, File result) {
                        /* 存储压缩后的地址 */
                        savedPath = result.getAbsolutePath();

                        // Posting the mode lets the handler dispatch the action now that both
                        // paths are set, the same route captureLongPic takes on reuse.
                        handler.sendMessage(handler.obtainMessage(mode));
                    }

                    @Override
                    public void onError(int index, Throwable error) {
                        // On error nothing is posted and savedPath stays empty, so the action is
                        // dropped with a failure toast and the next request captures again.
                        error.printStackTrace();
                        ToastUtils.show(getString(mode == 5 ? R.string.com_save_fail : R.string.share_fail));
                    }
                }).launch();
    }

    /* 收集所有文本控件 */
    public final void collectTextViews(ViewGroup contain) {
        // A null container adds nothing.
        if (contain == null) {
            return;
        }

        for (int i = 0; i < contain.getChildCount(); i++) {
            View child = contain.getChildAt(i);
            // Skipping a child skips its whole subtree, so a GONE group or a view tagged with the
            // app_name string keeps its font and text through later font and conversion changes.
            if (child.getVisibility() == View.GONE || Objects.equals(child.getTag(), getString(R.string.app_name))) {
                /* 排除可见性为GONE和应用名称控件 */
                continue;
            }
            // Recursion is depth-first, so textViews follows layout order.
            if (child instanceof ViewGroup) {
                collectTextViews((ViewGroup) child);
            } else if (child instanceof TextView) {
                TextView textView = (TextView) child;
                textViews.add(textView);
            }
        }
    }

    /**
     * When imagePath is not a file path, nothing is saved and no toast appears.
     */
    public final void saveToAlbum() {
        // Saves the uncompressed image; an empty result or an IOException shows a failure toast.
        if (FileUtils.isFilePath(imagePath)) {
            /* 保存到相册 */
            try {
                File source = new File(imagePath);
                String url = ImageSaver.saveImageToAlbum(appContext, source);
                if (TextUtils.isEmpty(url)) {
                    ToastUtils.show(getString(R.string.com_save_fail));
                } else {
                    ToastUtils.show(getString(R.string.com_save_album));
                }
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtils.show(getString(R.string.com_save_fail));
            }
        }
    }
}
