package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.R;

/**
 * {@link RelativeLayout} 类型的视图绑定类，用于绑定 "com_layout_head.xml" 布局文件
 */
public final class ComLayoutHeadBinding implements ViewBinding {
  /**
   * Root of the inflated layout; headerLayout below refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 功能按钮
   */
  @NonNull
  public final AppCompatButton btPageMenu;

  /**
   * 布局容器：顶部区域
   */
  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * 图片按钮：返回
   */
  @NonNull
  public final AppCompatImageButton ivHeadBack;

  /**
   * 图片按钮
   */
  @NonNull
  public final AppCompatImageButton ivPageMenu;

  /**
   * 图片按钮
   */
  @NonNull
  public final AppCompatImageButton ivPageMenuOther;

  /**
   * 文本视图
   */
  @NonNull
  public final AppCompatTextView tvPageMenu;

  /**
   * 文本视图：页面标题
   */
  @NonNull
  public final AppCompatTextView tvPageTitle;

  /**
   * 用于初始化视图绑定类的私有构造方法
   * <p>
   * 通常，调用此构造方法来初始化视图绑定类对象。
   *
   * @param rootView       需要绑定的根视图，即此视图绑定类最外层的视图
   * @param btPageMenu     功能按钮
   * @param headerLayout   布局容器：顶部区域
   * @param ivHeadBack     图片按钮：返回
   * @param ivPageMenu     图片按钮
   * @param ivPageMenuOther 图片按钮
   * @param tvPageMenu     文本视图
   * @param tvPageTitle    文本视图：页面标题
   */
  private ComLayoutHeadBinding(@NonNull RelativeLayout rootView,
                               @NonNull AppCompatButton btPageMenu, @NonNull RelativeLayout headerLayout,
                               @NonNull AppCompatImageButton ivHeadBack, @NonNull AppCompatImageButton ivPageMenu,
                               @NonNull AppCompatImageButton ivPageMenuOther, @NonNull AppCompatTextView tvPageMenu,
                               @NonNull AppCompatTextView tvPageTitle) {
    this.rootView = rootView;
    this.btPageMenu = btPageMenu;
    this.headerLayout = headerLayout;
    this.ivHeadBack = ivHeadBack;
    this.ivPageMenu = ivPageMenu;
    this.ivPageMenuOther = ivPageMenuOther;
    this.tvPageMenu = tvPageMenu;
    this.tvPageTitle = tvPageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * 使用 LayoutInflater 填充 "com_layout_head.xml" 布局文件并将其绑定到此视图绑定类中
   * <p>
   * 此方法最终会调用 {@link ComLayoutHeadBinding#bind(View)}，以获取每个视图的绑定对象，
   * 最终返回的是此视图绑定类新建的对象
   *
   * @param inflater 使用 LayoutInflater 进行填充的布局文件，即 "com_layout_head.xml" 布局文件
   * @return {@code ComLayoutHeadBinding} 类型的视图绑定类对象，用于绑定 "com_layout_head.xml" 布局文件
   */
  @NonNull
  public static ComLayoutHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_* attributes unapplied.
    return inflate(inflater, null, false);
  }

  /**
   * 使用 LayoutInflater 填充 "com_layout_head.xml" 布局文件并将其绑定到此视图绑定类中
   * <p>
   * 此方法最终会调用 {@link ComLayoutHeadBinding#bind(View)}，以获取每个视图的绑定对象，
   * 最终返回的是此视图绑定类新建的对象
   *
   * @param inflater 使用 LayoutInflater 进行填充的布局文件，即 "com_layout_head.xml" 布局文件
   * @param parent 父级视图组，即此方法中需要绑定该布局文件的视图组
   * @param attachToParent 是否将填充的视图附加到父级视图组中，如果为 {@code true}，则
   * 会调用 {@link ViewGroup#addView(View)} 方法将其附加到组中
   *
   * @return {@code ComLayoutHeadBinding} 类型的视图绑定类对象，用于绑定 "com_layout_head.xml" 布局文件
   */
  @NonNull
  public static ComLayoutHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; parent only supplies layout params.
    View root = inflater.inflate(R.layout.com_layout_head, parent, false);
    // Manual attach; true with a null parent throws NullPointerException.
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
   * @return {@code ComLayoutHeadBinding} 类型的视图绑定类对象，用于绑定 "com_layout_head.xml" 布局文件
   */
  @NonNull
  public static ComLayoutHeadBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first missing view.
    @SuppressWarnings("UnusedResources")
    int id;
    // Six lookups plus headerLayout; the first null lookup ends the block and skips construction.
    missingId: {
      id = R.id.bt_page_menu;
      AppCompatButton btPageMenu = ViewBindings.findChildViewById(rootView, id);
      if (btPageMenu == null) {
        break missingId;
      }

      // headerLayout is the root itself rather than a lookup, so it is never reported missing and
      // equals getRoot(); a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout headerLayout = (RelativeLayout) rootView;

      // id still holds bt_page_menu from the step before headerLayout, which changes no id.
      id = R.id.iv_head_back;
      AppCompatImageButton ivHeadBack = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBack == null) {
        break missingId;
      }

      id = R.id.iv_page_menu;
      AppCompatImageButton ivPageMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivPageMenu == null) {
        break missingId;
      }

      id = R.id.iv_page_menu_other;
      AppCompatImageButton ivPageMenuOther = ViewBindings.findChildViewById(rootView, id);
      if (ivPageMenuOther == null) {
        break missingId;
      }

      id = R.id.tv_page_menu;
      AppCompatTextView tvPageMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvPageMenu == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      AppCompatTextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      // rootView and headerLayout are passed as the same object.
      return new ComLayoutHeadBinding((RelativeLayout) rootView, btPageMenu, headerLayout,
          ivHeadBack, ivPageMenu, ivPageMenuOther, tvPageMenu, tvPageTitle);
    }
    // Example: if tv_page_menu is the first one absent, the message ends in ":id/tv_page_menu".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
