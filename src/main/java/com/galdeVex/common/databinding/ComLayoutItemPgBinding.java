package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.R;

/**
 * {@link RelativeLayout} 类型的视图绑定类，用于绑定 "com_layout_item_pg.xml" 布局文件
 */
public final class ComLayoutItemPgBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot(); both view fields were found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 视图
   */
  @NonNull
  public final View bgView;

  /**
   * 图像视图：选中标记
   */
  @NonNull
  public final AppCompatImageView ivSelected;

  /**
   * 用于初始化视图绑定类的私有构造方法
   * <p>
   * 通常，调用此构造方法来初始化视图绑定类对象。
   *
   * @param rootView 需要绑定的根视图，即此视图绑定类最外层的视图
   * @param bgView 视图
   * @param ivSelected 图像视图：选中标记
   */
  private ComLayoutItemPgBinding(@NonNull RelativeLayout rootView, @NonNull View bgView,
      @NonNull AppCompatImageView ivSelected) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.ivSelected = ivSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * 使用 LayoutInflater 填充 "com_layout_item_pg.xml" 布局文件并将其绑定到此视图绑定类中
   * <p>
   * 此方法最终会调用 {@link ComLayoutItemPgBinding#bind(View)}，以获取每个视图的绑定对象，
   * 最终返回的是此视图绑定类新建的对象
   *
   * @param inflater 使用 LayoutInflater 进行填充的布局文件，即 "com_layout_item_pg.xml" 布局文件
   * @return {@code ComLayoutItemPgBinding} 类型的视图绑定类对象，用于绑定 "com_layout_item_pg.xml" 布局文件
   */
  @NonNull
  public static ComLayoutItemPgBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * 使用 LayoutInflater 填充 "com_layout_item_pg.xml" 布局文件并将其绑定到此视图绑定类中
   * <p>
   * 此方法最终会调用 {@link ComLayoutItemPgBinding#bind(View)}，以获取每个视图的绑定对象，
   * 最终返回的是此视图绑定类新建的对象
   *
   * @param inflater 使用 LayoutInflater 进行填充的布局文件，即 "com_layout_item_pg.xml" 布局文件
   * @param parent 父级视图组，即此方法中需要绑定该布局文件的视图组
   * @param attachToParent 是否将填充的视图附加到父级视图组中，如果为 {@code true}，则
   * 会调用 {@link ViewGroup#addView(View)} 方法将其附加到组中
   *
   * @return {@code ComLayoutItemPgBinding} 类型的视图绑定类对象，用于绑定 "com_layout_item_pg.xml" 布局文件
   */
  @NonNull
  public static ComLayoutItemPgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, is returned and bound.
    View root = inflater.inflate(R.layout.com_layout_item_pg, parent, false);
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
   * @return {@code ComLayoutItemPgBinding} 类型的视图绑定类对象，用于绑定 "com_layout_item_pg.xml" 布局文件
   */
  @NonNull
  public static ComLayoutItemPgBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, used for the error message after a break.
    @SuppressWarnings("UnusedResources")
    int id;
    missingId: {
      id = R.id.bg_view;
      // Typed as plain View, so any view class under bg_view is accepted; only its absence fails.
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      // Unlike bgView, this must be an AppCompatImageView or the implied cast throws
      // ClassCastException.
      AppCompatImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new ComLayoutItemPgBinding((RelativeLayout) rootView, bgView, ivSelected);
    }
    // Example message: "Missing required view with ID: <package>:id/iv_selected".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
