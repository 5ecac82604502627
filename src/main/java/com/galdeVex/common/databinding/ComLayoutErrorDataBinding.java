package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galdevex.common.R;

/**
 * {@link RelativeLayout} 类型的视图绑定类，用于绑定 "com_layout_error_data.xml" 布局文件
 */
public final class ComLayoutErrorDataBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot(); distinct from RLNoData, which was found
   * beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 相对布局
   */
  @NonNull
  public final RelativeLayout RLNoData;

  /**
   * 动画视图：表示空数据
   */
  @NonNull
  public final LottieAnimationView ivEmpty;

  /**
   * 文本视图：加载失败
   */
  @NonNull
  public final AppCompatTextView loadErrorText;

  /**
   * 用于初始化视图绑定类的私有构造方法
   * <p>
   * 通常，调用此构造方法来初始化视图绑定类对象。
   *
   * @param rootView 需要绑定的根视图，即此视图绑定类最外层的视图
   * @param RLNoData 相对布局
   * @param ivEmpty 动画视图：表示空数据
   * @param loadErrorText 文本视图：加载失败
   */
  private ComLayoutErrorDataBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RLNoData, @NonNull LottieAnimationView ivEmpty,
      @NonNull AppCompatTextView loadErrorText) {
    this.rootView = rootView;
    this.RLNoData = RLNoData;
    this.ivEmpty = ivEmpty;
    this.loadErrorText = loadErrorText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * 使用 LayoutInflater 填充 "com_layout_error_data.xml" 布局文件并将其绑定到此视图绑定类中
   * <p>
   * 此方法最终会调用 {@link ComLayoutErrorDataBinding#bind(View)}，以获取每个视图的绑定对象，
   * 最终返回的是此视图绑定类新建的对象
   *
   * @param inflater 使用 LayoutInflater 进行填充的布局文件，即 "com_layout_error_data.xml" 布局文件
   * @return {@code ComLayoutErrorDataBinding} 类型的视图绑定类对象，用于绑定 "com_layout_error_data.xml" 布局文件
   */
  @NonNull
  public static ComLayoutErrorDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root's layout_* attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * 使用 LayoutInflater 填充 "com_layout_error_data.xml" 布局文件并将其绑定到此视图绑定类中
   * <p>
   * 此方法最终会调用 {@link ComLayoutErrorDataBinding#bind(View)}，以获取每个视图的绑定对象，
   * 最终返回的是此视图绑定类新建的对象
   *
   * @param inflater 使用 LayoutInflater 进行填充的布局文件，即 "com_layout_error_data.xml" 布局文件
   * @param parent 父级视图组，即此方法中需要绑定该布局文件的视图组
   * @param attachToParent 是否将填充的视图附加到父级视图组中，如果为 {@code true}，则
   * 会调用 {@link ViewGroup#addView(View)} 方法将其附加到组中
   *
   * @return {@code ComLayoutErrorDataBinding} 类型的视图绑定类对象，用于绑定 "com_layout_error_data.xml" 布局文件
   */
  @NonNull
  public static ComLayoutErrorDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind() needs.
    View root = inflater.inflate(R.layout.com_layout_error_data, parent, false);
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
   * @return {@code ComLayoutErrorDataBinding} 类型的视图绑定类对象，用于绑定 "com_layout_error_data.xml" 布局文件
   */
  @NonNull
  public static ComLayoutErrorDataBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which becomes the reported id after a break.
    @SuppressWarnings("UnusedResources")
    int id;
    // Order is RL_noData, iv_empty, loadErrorText; the first missing one is reported and the rest
    // are not checked.
    missingId: {
      id = R.id.RL_noData;
      // RLNoData is a separate RelativeLayout found beneath the root, not the root itself.
      RelativeLayout RLNoData = ViewBindings.findChildViewById(rootView, id);
      if (RLNoData == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      LottieAnimationView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.loadErrorText;
      AppCompatTextView loadErrorText = ViewBindings.findChildViewById(rootView, id);
      if (loadErrorText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new ComLayoutErrorDataBinding((RelativeLayout) rootView, RLNoData, ivEmpty,
          loadErrorText);
    }
    // The resource name has the form "<package>:id/<name>", for example ending in ":id/iv_empty".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
