package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.R;

/**
 * {@link LinearLayout} 类型的视图绑定类，用于绑定 "com_layout_edit_dialog.xml" 布局文件
 */
public final class ComLayoutEditDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot(); etData was found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 编辑文本框：文本框
   */
  @NonNull
  public final AppCompatEditText etData;

  /**
   * 用于初始化视图绑定类的私有构造方法
   * <p>
   * 通常，调用此构造方法来初始化视图绑定类对象。
   *
   * @param rootView 需要绑定的根视图，即此视图绑定类最外层的视图
   * @param etData 编辑文本框：文本框
   */
  private ComLayoutEditDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etData) {
    this.rootView = rootView;
    this.etData = etData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * 使用 LayoutInflater 填充 "com_layout_edit_dialog.xml" 布局文件并将其绑定到此视图绑定类中
   * <p>
   * 此方法最终会调用 {@link ComLayoutEditDialogBinding#bind(View)}，以获取每个视图的绑定对象，
   * 最终返回的是此视图绑定类新建的对象
   *
   * @param inflater 使用 LayoutInflater 进行填充的布局文件，即 "com_layout_edit_dialog.xml" 布局文件
   * @return {@code ComLayoutEditDialogBinding} 类型的视图绑定类对象，用于绑定 "com_layout_edit_dialog.xml" 布局文件
   */
  @NonNull
  public static ComLayoutEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * 使用 LayoutInflater 填充 "com_layout_edit_dialog.xml" 布局文件并将其绑定到此视图绑定类中
   * <p>
   * 此方法最终会调用 {@link ComLayoutEditDialogBinding#bind(View)}，以获取每个视图的绑定对象，
   * 最终返回的是此视图绑定类新建的对象
   *
   * @param inflater 使用 LayoutInflater 进行填充的布局文件，即 "com_layout_edit_dialog.xml" 布局文件
   * @param parent 父级视图组，即此方法中需要绑定该布局文件的视图组
   * @param attachToParent 是否将填充的视图附加到父级视图组中，如果为 {@code true}，则
   * 会调用 {@link ViewGroup#addView(View)} 方法将其附加到组中
   *
   * @return {@code ComLayoutEditDialogBinding} 类型的视图绑定类对象，用于绑定 "com_layout_edit_dialog.xml" 布局文件
   */
  @NonNull
  public static ComLayoutEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.com_layout_edit_dialog, parent, false);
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
   * @return {@code ComLayoutEditDialogBinding} 类型的视图绑定类对象，用于绑定 "com_layout_edit_dialog.xml" 布局文件
   */
  @NonNull
  public static ComLayoutEditDialogBinding bind(@NonNull View rootView) {
    @SuppressWarnings("UnusedResources")
    int id;
    // A null et_data leaves the block and nothing is constructed.
    missingId: {
      id = R.id.et_data;
      AppCompatEditText etData = ViewBindings.findChildViewById(rootView, id);
      if (etData == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ComLayoutEditDialogBinding((LinearLayout) rootView, etData);
    }
    // Only one lookup exists, so reaching this line always reports et_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
