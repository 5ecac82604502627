/*
 * Binds the activity_splash layout to typed fields: a default RelativeLayout, a skip button, an
 * image view, two LinearLayouts and two text views. inflate creates the view tree and passes its
 * root to bind. bind looks up the seven children by id in order and passes them to the private
 * constructor. It throws for the first one it cannot find, so every field of a returned binding is
 * non-null.
 */
package com.galdeVex.poem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdeVex.poem.R;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout RLDefault;

    @NonNull
    public final AppCompatButton btSkip;

    @NonNull
    public final AppCompatImageView ivSplash;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llWatchTime;

    @NonNull
    public final AppCompatTextView tvReleaseTime;

    @NonNull
    public final AppCompatTextView tvSkip;

    /**
     * Private; instances are created only by bind, after every lookup has succeeded.
     */
    private ActivitySplashBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout RLDefault, @NonNull AppCompatButton btSkip,
            @NonNull AppCompatImageView ivSplash, @NonNull LinearLayout llBottom,
            @NonNull LinearLayout llWatchTime, @NonNull AppCompatTextView tvReleaseTime,
            @NonNull AppCompatTextView tvSkip) {
        this.rootView = rootView;
        this.RLDefault = RLDefault;
        this.btSkip = btSkip;
        this.ivSplash = ivSplash;
        this.llBottom = llBottom;
        this.llWatchTime = llWatchTime;
        this.tvReleaseTime = tvReleaseTime;
        this.tvSkip = tvSkip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller must place the returned root,
        // for example with setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build LayoutParams; the root is added by hand below when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        // parent must be non-null here, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        // A null lookup breaks out of this block. That skips the return and lands on the throw,
        // with id holding the id just tried.
        missingId: {
            id = R.id.RL_Default;
            RelativeLayout RLDefault = ViewBindings.findChildViewById(rootView, id);
            if (RLDefault == null) {
                break missingId;
            }

            id = R.id.bt_skip;
            AppCompatButton btSkip = ViewBindings.findChildViewById(rootView, id);
            if (btSkip == null) {
                break missingId;
            }

            id = R.id.iv_splash;
            AppCompatImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
            if (ivSplash == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_watch_time;
            LinearLayout llWatchTime = ViewBindings.findChildViewById(rootView, id);
            if (llWatchTime == null) {
                break missingId;
            }

            id = R.id.tv_release_time;
            AppCompatTextView tvReleaseTime = ViewBindings.findChildViewById(rootView, id);
            if (tvReleaseTime == null) {
                break missingId;
            }

            id = R.id.tv_skip;
            AppCompatTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
            if (tvSkip == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout; a different root type throws
            // ClassCastException.
            return new ActivitySplashBinding((RelativeLayout) rootView, RLDefault, btSkip, ivSplash,
                    llBottom, llWatchTime, tvReleaseTime, tvSkip);
        }
        // Example: if ll_watch_time is missing, RL_Default, bt_skip, iv_splash and ll_bottom pass,
        // id becomes R.id.ll_watch_time, and the message ends with ll_watch_time. tv_release_time
        // and tv_skip are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
