package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.R;
import com.galdevex.common.view.MaxHeightScrollView;

/**
 * {@link FrameLayout} 类型的视图绑定类，用于绑定 "com_layout_dialog_update.xml" 布局文件
 */
public final class ComLayoutDialogUpdateBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the object getRoot() returns; all view fields below were found
   * beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * 按钮：同意
   */
  @NonNull
  public final AppCompatButton btAgree;

  /**
   * 按钮：拒绝
   */
  @NonNull
  public final AppCompatButton btRefuse;

  /**
   * 文本视图：正文
   */
  @NonNull
  public final AppCompatTextView content;

  /**
   * 文本视图：文件大小
   */
  @NonNull
  public final AppCompatTextView fileSize;

  /**
   * 布局容器：线性布局
   */
  @NonNull
  public final LinearLayout rl;

  /**
   * 滚动视图
   */
  @NonNull
  public final MaxHeightScrollView scrollView;

  /**
   * 文本视图：标题
   */
  @NonNull
  public final AppCompatTextView title;

  /**
   * 文本视图：版本号
   */
  @NonNull
  public final AppCompatTextView version;

  /**
   * 用于初始化视图绑定类的私有构造方法
   * <p>
   * 通常，调用此构造方法来初始化视图绑定类对象。
   *
   * @param rootView 需要绑定的根视图，即此视图绑定类最外层的视图
   * @param btAgree  按钮：同意
   * @param btRefuse 按钮：拒绝
   * @param content  文本视图：正文
   * @param fileSize 文本视图：文件大小
   * @param rl 布局容器：线性布局
   * @param scrollView 滚动视图
   * @param title    文本视图：标题
   * @param version  文本视图：版本号
   */
  private ComLayoutDialogUpdateBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btAgree, @NonNull AppCompatButton btRefuse,
      @NonNull AppCompatTextView content, @NonNull AppCompatTextView fileSize,
      @NonNull LinearLayout rl, @NonNull MaxHeightScrollView scrollView,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView version) {
    this.rootView = rootView;
    this.btAgree = btAgree;
    this.btRefuse = btRefuse;
    this.content = content;
    this.fileSize = fileSize;
    this.rl = rl;
    this.scrollView = scrollView;
    this.title = title;
    this.version = version;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * 使用 LayoutInflater 填充 "com_layout_dialog_update.xml" 布局文件并将其绑定到此视图绑定类中
   * <p>
   * 此方法最终会调用 {@link ComLayoutDialogUpdateBinding#bind(View)}，以获取每个视图的绑定对象，
   * 最终返回的是此视图绑定类新建的对象
   *
   * @param inflater 使用 LayoutInflater 进行填充的布局文件，即 "com_layout_dialog_update.xml" 布局文件
   * @return {@code ComLayoutDialogUpdateBinding} 类型的视图绑定类对象，用于绑定 "com_layout_dialog_update.xml" 布局文件
   */
  @NonNull
  public static ComLayoutDialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root's layout_* attributes are not applied, so the caller provides layout
    // params when attaching.
    return inflate(inflater, null, false);
  }

  /**
   * 使用 LayoutInflater 填充 "com_layout_dialog_update.xml" 布局文件并将其绑定到此视图绑定类中
   * <p>
   * 此方法最终会调用 {@link ComLayoutDialogUpdateBinding#bind(View)}，以获取每个视图的绑定对象，
   * 最终返回的是此视图绑定类新建的对象
   *
   * @param inflater 使用 LayoutInflater 进行填充的布局文件，即 "com_layout_dialog_update.xml" 布局文件
   * @param parent 父级视图组，即此方法中需要绑定该布局文件的视图组
   * @param attachToParent 是否将填充的视图附加到父级视图组中，如果为 {@code true}，则
   * 会调用 {@link ViewGroup#addView(View)} 方法将其附加到组中
   *
   * @return {@code ComLayoutDialogUpdateBinding} 类型的视图绑定类对象，用于绑定 "com_layout_dialog_update.xml" 布局文件
   */
  @NonNull
  public static ComLayoutDialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind() expects;
    // parent is used only for layout params.
    View root = inflater.inflate(R.layout.com_layout_dialog_update, parent, false);
    // Attached manually; true with a null parent throws NullPointerException.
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
   * @return {@code ComLayoutDialogUpdateBinding} 类型的视图绑定类对象，用于绑定 "com_layout_dialog_update.xml" 布局文件
   */
  @NonNull
  public static ComLayoutDialogUpdateBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, which becomes the reported id after a break.
    @SuppressWarnings("UnusedResources")
    int id;
    // Eight lookups in fixed order; the first missing one ends the block, and only the first
    // missing id is ever reported.
    missingId: {
      id = R.id.bt_agree;
      // The declared local type acts as a cast, so a view with this id but another class throws
      // ClassCastException instead of a missing-view error.
      AppCompatButton btAgree = ViewBindings.findChildViewById(rootView, id);
      if (btAgree == null) {
        break missingId;
      }

      id = R.id.bt_refuse;
      AppCompatButton btRefuse = ViewBindings.findChildViewById(rootView, id);
      if (btRefuse == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fileSize;
      AppCompatTextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.rl;
      LinearLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.scrollView;
      MaxHeightScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.version;
      AppCompatTextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new ComLayoutDialogUpdateBinding((FrameLayout) rootView, btAgree, btRefuse, content,
          fileSize, rl, scrollView, title, version);
    }
    // Example: with bt_agree present and bt_refuse absent, the message ends in ":id/bt_refuse".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
