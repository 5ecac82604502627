/*
 * Gives typed access to the activity_app_error layout, which is the screen shown by the crash
 * handler: a RelativeLayout root with a title text view, a more-info Button and a restart
 * AppCompatButton. inflate builds the tree, adds it to a parent if asked, and passes it to bind.
 * bind resolves the three children in a fixed order and stops at the first one that is absent.
 */
package com.galdeVex.poem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdeVex.poem.R;

public final class ActivityAppErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button sensorErrorActivityMoreInfoButton;

  @NonNull
  public final AppCompatButton sensorErrorActivityRestartButton;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityAppErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull Button sensorErrorActivityMoreInfoButton,
      @NonNull AppCompatButton sensorErrorActivityRestartButton,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.sensorErrorActivityMoreInfoButton = sensorErrorActivityMoreInfoButton;
    this.sensorErrorActivityRestartButton = sensorErrorActivityRestartButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. Attaching is done by hand below,
    // so bind always receives the inflated layout root rather than the parent. If attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_app_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each lookup sets id before it searches, so a break leaves id on the view that failed. For
      // example, if only the restart button is absent, the more-info button is found first, id
      // becomes sensor_error_activity_restart_button, and the exception names that resource.
      id = R.id.sensor_error_activity_more_info_button;
      Button sensorErrorActivityMoreInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (sensorErrorActivityMoreInfoButton == null) {
        break missingId;
      }

      id = R.id.sensor_error_activity_restart_button;
      AppCompatButton sensorErrorActivityRestartButton = ViewBindings.findChildViewById(rootView, id);
      if (sensorErrorActivityRestartButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout to match getRoot's return type; a layout with another
      // root type throws ClassCastException here.
      return new ActivityAppErrorBinding((RelativeLayout) rootView,
          sensorErrorActivityMoreInfoButton, sensorErrorActivityRestartButton, tvTitle);
    }
    // Shared exit for any of the three failed lookups; views after the missing one are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
