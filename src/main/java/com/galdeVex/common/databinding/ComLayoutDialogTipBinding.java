package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.R;
import com.galdevex.common.view.MaxHeightWebView;

/**
 * {@link LinearLayout} 类型的视图绑定类，用于绑定 "com_layout_dialog_tip.xml" 布局文件
 */
public final class ComLayoutDialogTipBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot() returns this object, and every view field below was
   * found beneath it by bind().
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 文本视图：取消
   */
  @NonNull
  public final AppCompatTextView btCancel;

  /**
   * 文本视图：确认
   */
  @NonNull
  public final AppCompatTextView btSure;

  /**
   * 复选框
   */
  @NonNull
  public final AppCompatCheckBox cb;

  /**
   * 文本视图：提示
   */
  @NonNull
  public final AppCompatTextView tvTip;

  /**
   * 文本视图：标题
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * 自定义视图 {@code MaxHeightWebView} 类型的网页视图，用于加载内容
   */
  @NonNull
  public final MaxHeightWebView webView;

  /**
   * 用于初始化视图绑定类的私有构造方法
   * <p>
   * 通常，调用此构造方法来初始化视图绑定类对象。
   *
   * @param rootView  需要绑定的根视图，即此视图绑定类最外层的视图
   * @param btCancel  文本视图：取消
   * @param btSure    文本视图：确认
   * @param cb        复选框
   * @param tvTip     文本视图：提示
   * @param tvTitle   文本视图：标题
   * @param webView   自定义视图 {@code MaxHeightWebView} 类型的网页视图，用于加载内容
   */
  private ComLayoutDialogTipBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btCancel, @NonNull AppCompatTextView btSure,
      @NonNull AppCompatCheckBox cb, @NonNull AppCompatTextView tvTip,
      @NonNull AppCompatTextView tvTitle, @NonNull MaxHeightWebView webView) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btSure = btSure;
    this.cb = cb;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * 使用 LayoutInflater 填充 "com_layout_dialog_tip.xml" 布局文件并将其绑定到此视图绑定类中
   * <p>
   * 此方法最终会调用 {@link ComLayoutDialogTipBinding#bind(View)}，以获取每个视图的绑定对象，
   * 最终返回的是此视图绑定类新建的对象
   *
   * @param inflater 使用 LayoutInflater 进行填充的布局文件，即 "com_layout_dialog_tip.xml" 布局文件
   * @return {@code ComLayoutDialogTipBinding} 类型的视图绑定类对象，用于绑定 "com_layout_dialog_tip.xml" 布局文件
   */
  @NonNull
  public static ComLayoutDialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes in the XML produce no layout params;
    // whoever adds the view must supply them.
    return inflate(inflater, null, false);
  }

  /**
   * 使用 LayoutInflater 填充 "com_layout_dialog_tip.xml" 布局文件并将其绑定到此视图绑定类中
   * <p>
   * 此方法最终会调用 {@link ComLayoutDialogTipBinding#bind(View)}，以获取每个视图的绑定对象，
   * 最终返回的是此视图绑定类新建的对象
   *
   * @param inflater 使用 LayoutInflater 进行填充的布局文件，即 "com_layout_dialog_tip.xml" 布局文件
   * @param parent 父级视图组，即此方法中需要绑定该布局文件的视图组
   * @param attachToParent 是否将填充的视图附加到父级视图组中，如果为 {@code true}，则
   * 会调用 {@link ViewGroup#addView(View)} 方法将其附加到组中
   *
   * @return {@code ComLayoutDialogTipBinding} 类型的视图绑定类对象，用于绑定 "com_layout_dialog_tip.xml" 布局文件
   */
  @NonNull
  public static ComLayoutDialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root and not the parent;
    // parent only shapes the layout params.
    View root = inflater.inflate(R.layout.com_layout_dialog_tip, parent, false);
    // Attaching is done by hand, so passing true with a null parent throws NullPointerException
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 将指定的根视图绑定到此视图绑定类的方法
   * <p>
   * 若根视图中缺少必需的子视图，会抛出 {@link NullPointerException}
   *
   * @param rootView 将根视图通过此参数传递，绑定到此视图绑定类中
   * @return {@code ComLayoutDialogTipBinding} 类型的视图绑定类对象，用于绑定 "com_layout_dialog_tip.xml" 布局文件
   */
  @NonNull
  public static ComLayoutDialogTipBinding bind(@NonNull View rootView) {
    // id always holds the most recent lookup's id, so after a break it names the first view that
    // was not found.
    @SuppressWarnings("UnusedResources")
    int id;
    // Lookups run in this order; the first null leaves the block, skips construction and leaves
    // later ids unchecked.
    missingId: {
      id = R.id.bt_cancel;
      AppCompatTextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_sure;
      AppCompatTextView btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.cb;
      AppCompatCheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      MaxHeightWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the NullPointerException below, if the root is not
      // a LinearLayout.
      return new ComLayoutDialogTipBinding((LinearLayout) rootView, btCancel, btSure, cb, tvTip,
          tvTitle, webView);
    }
    // If tv_tip is the first one absent, the message reads "Missing required view with ID:
    // <package>:id/tv_tip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
