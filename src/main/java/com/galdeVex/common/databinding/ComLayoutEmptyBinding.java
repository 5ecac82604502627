package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galdevex.common.R;

/**
 * {@link FrameLayout} 类型的视图绑定类，用于绑定 "com_layout_empty.xml" 布局文件
 */
public final class ComLayoutEmptyBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot(); both view fields were found beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * 动画视图
   */
  @NonNull
  public final LottieAnimationView animationView;

  /**
   * 文本视图：数据为空时显示
   */
  @NonNull
  public final AppCompatTextView loadNoDataText;

  /**
   * 用于初始化视图绑定类的私有构造方法
   * <p>
   * 通常，调用此构造方法来初始化视图绑定类对象。
   *
   * @param rootView 需要绑定的根视图，即此视图绑定类最外层的视图
   * @param animationView 动画视图
   * @param loadNoDataText 文本视图：数据为空时显示
   */
  private ComLayoutEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatTextView loadNoDataText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.loadNoDataText = loadNoDataText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * 使用 LayoutInflater 填充 "com_layout_empty.xml" 布局文件并将其绑定到此视图绑定类中
   * <p>
   * 此方法最终会调用 {@link ComLayoutEmptyBinding#bind(View)}，以获取每个视图的绑定对象，
   * 最终返回的是此视图绑定类新建的对象
   *
   * @param inflater 使用 LayoutInflater 进行填充的布局文件，即 "com_layout_empty.xml" 布局文件
   * @return {@code ComLayoutEmptyBinding} 类型的视图绑定类对象，用于绑定 "com_layout_empty.xml" 布局文件
   */
  @NonNull
  public static ComLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_* attributes unapplied.
    return inflate(inflater, null, false);
  }

  /**
   * 使用 LayoutInflater 填充 "com_layout_empty.xml" 布局文件并将其绑定到此视图绑定类中
   * <p>
   * 此方法最终会调用 {@link ComLayoutEmptyBinding#bind(View)}，以获取每个视图的绑定对象，
   * 最终返回的是此视图绑定类新建的对象
   *
   * @param inflater 使用 LayoutInflater 进行填充的布局文件，即 "com_layout_empty.xml" 布局文件
   * @param parent 父级视图组，即此方法中需要绑定该布局文件的视图组
   * @param attachToParent 是否将填充的视图附加到父级视图组中，如果为 {@code true}，则
   * 会调用 {@link ViewGroup#addView(View)} 方法将其附加到组中
   *
   * @return {@code ComLayoutEmptyBinding} 类型的视图绑定类对象，用于绑定 "com_layout_empty.xml" 布局文件
   */
  @NonNull
  public static ComLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, is returned and bound.
    View root = inflater.inflate(R.layout.com_layout_empty, parent, false);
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
   * @return {@code ComLayoutEmptyBinding} 类型的视图绑定类对象，用于绑定 "com_layout_empty.xml" 布局文件
   */
  @NonNull
  public static ComLayoutEmptyBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error names the first missing view.
    @SuppressWarnings("UnusedResources")
    int id;
    // animationView is checked before loadNoDataText; if both are absent only animationView is
    // reported.
    missingId: {
      id = R.id.animationView;
      // The LottieAnimationView type is enforced by a cast, so another class under this id throws
      // ClassCastException.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.loadNoDataText;
      AppCompatTextView loadNoDataText = ViewBindings.findChildViewById(rootView, id);
      if (loadNoDataText == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new ComLayoutEmptyBinding((FrameLayout) rootView, animationView, loadNoDataText);
    }
    // Example message: "Missing required view with ID: <package>:id/loadNoDataText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
