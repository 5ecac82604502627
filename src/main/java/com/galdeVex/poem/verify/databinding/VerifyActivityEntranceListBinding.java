/*
 * Holds direct references to the views of the verify_activity_entrance_list layout, so callers
 * reach them without repeated lookups. Both inflate overloads create the layout detached,
 * optionally add it to a parent, and then hand the root to bind. bind is the only method here that
 * resolves views. It looks up 27 child views in a fixed order, stops at the first one that is
 * absent and throws with that view's resource name. When every lookup succeeds it passes them all
 * to the private constructor, and since every field is final, a binding never changes after bind
 * returns.
 */
package com.galdevex.poem.verify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galdevex.poem.verify.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class VerifyActivityEntranceListBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot. bind fills it by casting the view it was given, so
   * the layout root has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton ivBack;

  @NonNull
  public final ImageButton ibMore;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final SlidingUpPanelLayout slideLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView nestedSV;

  /**
   * From here the text view fields are in alphabetical order of name, the same order in which the
   * constructor takes them and bind looks them up, which makes a missing or misplaced entry easy
   * to spot.
   */
  @NonNull
  public final AppCompatTextView tvBeforeYesterdayStartPeople;

  @NonNull
  public final AppCompatTextView tvInlinePeople;

  @NonNull
  public final AppCompatTextView tvPublishWork;

  @NonNull
  public final AppCompatTextView tvSysCpuState;

  @NonNull
  public final AppCompatTextView tvSysDiskSize;

  @NonNull
  public final AppCompatTextView tvSysFreeDiskSize;

  @NonNull
  public final AppCompatTextView tvSysMemoryState;

  @NonNull
  public final AppCompatTextView tvSysTaskRun;

  @NonNull
  public final AppCompatTextView tvTodayPublishWorks;

  @NonNull
  public final AppCompatTextView tvTodayRegisterPeople;

  @NonNull
  public final AppCompatTextView tvTodayStartPeople;

  @NonNull
  public final AppCompatTextView tvTotalPeople;

  @NonNull
  public final AppCompatTextView tvWaitCheckComment;

  @NonNull
  public final AppCompatTextView tvWaitCheckCorrection;

  @NonNull
  public final AppCompatTextView tvWaitCheckFeedback;

  @NonNull
  public final AppCompatTextView tvWaitCheckLogout;

  @NonNull
  public final AppCompatTextView tvWaitCheckReport;

  @NonNull
  public final AppCompatTextView tvWaitCheckTopic;

  @NonNull
  public final AppCompatTextView tvWaitCheckWork;

  @NonNull
  public final AppCompatTextView tvYesterdayAddPeople;

  @NonNull
  public final AppCompatTextView tvYesterdayStartPeople;

  /**
   * Private, so instances come only from bind. Twenty-one of the parameters share the
   * AppCompatTextView type, so swapping two arguments at the call in bind still compiles but
   * leaves each field pointing at the other view. Keep the parameter order, the assignments below
   * and the call in bind aligned.
   */
  private VerifyActivityEntranceListBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageButton ivBack, @NonNull ImageButton ibMore, @NonNull AppCompatTextView tvTip, @NonNull SlidingUpPanelLayout slideLayout, @NonNull RecyclerView recyclerView, @NonNull NestedScrollView nestedSV, @NonNull AppCompatTextView tvBeforeYesterdayStartPeople, @NonNull AppCompatTextView tvInlinePeople, @NonNull AppCompatTextView tvPublishWork, @NonNull AppCompatTextView tvSysCpuState, @NonNull AppCompatTextView tvSysDiskSize, @NonNull AppCompatTextView tvSysFreeDiskSize, @NonNull AppCompatTextView tvSysMemoryState, @NonNull AppCompatTextView tvSysTaskRun, @NonNull AppCompatTextView tvTodayPublishWorks, @NonNull AppCompatTextView tvTodayRegisterPeople, @NonNull AppCompatTextView tvTodayStartPeople, @NonNull AppCompatTextView tvTotalPeople, @NonNull AppCompatTextView tvWaitCheckComment, @NonNull AppCompatTextView tvWaitCheckCorrection, @NonNull AppCompatTextView tvWaitCheckFeedback, @NonNull AppCompatTextView tvWaitCheckLogout, @NonNull AppCompatTextView tvWaitCheckReport, @NonNull AppCompatTextView tvWaitCheckTopic, @NonNull AppCompatTextView tvWaitCheckWork, @NonNull AppCompatTextView tvYesterdayAddPeople, @NonNull AppCompatTextView tvYesterdayStartPeople) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ibMore = ibMore;
    this.tvTip = tvTip;
    this.slideLayout = slideLayout;
    this.recyclerView = recyclerView;
    this.nestedSV = nestedSV;
    this.tvBeforeYesterdayStartPeople = tvBeforeYesterdayStartPeople;
    this.tvInlinePeople = tvInlinePeople;
    this.tvPublishWork = tvPublishWork;
    this.tvSysCpuState = tvSysCpuState;
    this.tvSysDiskSize = tvSysDiskSize;
    this.tvSysFreeDiskSize = tvSysFreeDiskSize;
    this.tvSysMemoryState = tvSysMemoryState;
    this.tvSysTaskRun = tvSysTaskRun;
    this.tvTodayPublishWorks = tvTodayPublishWorks;
    this.tvTodayRegisterPeople = tvTodayRegisterPeople;
    this.tvTodayStartPeople = tvTodayStartPeople;
    this.tvTotalPeople = tvTotalPeople;
    this.tvWaitCheckComment = tvWaitCheckComment;
    this.tvWaitCheckCorrection = tvWaitCheckCorrection;
    this.tvWaitCheckFeedback = tvWaitCheckFeedback;
    this.tvWaitCheckLogout = tvWaitCheckLogout;
    this.tvWaitCheckReport = tvWaitCheckReport;
    this.tvWaitCheckTopic = tvWaitCheckTopic;
    this.tvWaitCheckWork = tvWaitCheckWork;
    this.tvYesterdayAddPeople = tvYesterdayAddPeople;
    this.tvYesterdayStartPeople = tvYesterdayStartPeople;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the ViewBinding return type to LinearLayout and hands back the same view that bind
    // received.
    return rootView;
  }

  @NonNull
  public static VerifyActivityEntranceListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout attributes are not applied until the caller adds the root somewhere, for example
    // through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyActivityEntranceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching stays
    // false so the call returns the layout's own root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.verify_activity_entrance_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyActivityEntranceListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and reassigned before each lookup, so after a break it
    // still holds the ID of the view that was not found.
    int id;
    // Each failed lookup breaks out of this block, skipping the return at its end and falling
    // through to the throw below.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById's result is cast to the declared type on assignment, so a view with this
      // ID but a different class fails here with ClassCastException instead of reaching the null
      // check.
      AppCompatImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Example: if iv_back is found but ib_more is not, id equals R.id.ib_more when the break
      // runs, so the exception names ib_more and no later view is looked up.
      id = R.id.ib_more;
      ImageButton ibMore = ViewBindings.findChildViewById(rootView, id);
      if (ibMore == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.slide_layout;
      SlidingUpPanelLayout slideLayout = ViewBindings.findChildViewById(rootView, id);
      if (slideLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.nestedSV;
      NestedScrollView nestedSV = ViewBindings.findChildViewById(rootView, id);
      if (nestedSV == null) {
        break missingId;
      }

      id = R.id.tv_before_yesterday_start_people;
      AppCompatTextView tvBeforeYesterdayStartPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeYesterdayStartPeople == null) {
        break missingId;
      }

      id = R.id.tv_inline_people;
      AppCompatTextView tvInlinePeople = ViewBindings.findChildViewById(rootView, id);
      if (tvInlinePeople == null) {
        break missingId;
      }

      id = R.id.tv_publish_work;
      AppCompatTextView tvPublishWork = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishWork == null) {
        break missingId;
      }

      id = R.id.tv_sys_cpu_state;
      AppCompatTextView tvSysCpuState = ViewBindings.findChildViewById(rootView, id);
      if (tvSysCpuState == null) {
        break missingId;
      }

      id = R.id.tv_sys_disk_size;
      AppCompatTextView tvSysDiskSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSysDiskSize == null) {
        break missingId;
      }

      id = R.id.tv_sys_free_disk_size;
      AppCompatTextView tvSysFreeDiskSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSysFreeDiskSize == null) {
        break missingId;
      }

      id = R.id.tv_sys_memory_state;
      AppCompatTextView tvSysMemoryState = ViewBindings.findChildViewById(rootView, id);
      if (tvSysMemoryState == null) {
        break missingId;
      }

      id = R.id.tv_sys_task_run;
      AppCompatTextView tvSysTaskRun = ViewBindings.findChildViewById(rootView, id);
      if (tvSysTaskRun == null) {
        break missingId;
      }

      id = R.id.tv_today_publish_works;
      AppCompatTextView tvTodayPublishWorks = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayPublishWorks == null) {
        break missingId;
      }

      id = R.id.tv_today_register_people;
      AppCompatTextView tvTodayRegisterPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayRegisterPeople == null) {
        break missingId;
      }

      id = R.id.tv_today_start_people;
      AppCompatTextView tvTodayStartPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayStartPeople == null) {
        break missingId;
      }

      id = R.id.tv_total_people;
      AppCompatTextView tvTotalPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPeople == null) {
        break missingId;
      }

      id = R.id.tv_wait_check_comment;
      AppCompatTextView tvWaitCheckComment = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitCheckComment == null) {
        break missingId;
      }

      id = R.id.tv_wait_check_correction;
      AppCompatTextView tvWaitCheckCorrection = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitCheckCorrection == null) {
        break missingId;
      }

      id = R.id.tv_wait_check_feedback;
      AppCompatTextView tvWaitCheckFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitCheckFeedback == null) {
        break missingId;
      }

      id = R.id.tv_wait_check_logout;
      AppCompatTextView tvWaitCheckLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitCheckLogout == null) {
        break missingId;
      }

      id = R.id.tv_wait_check_report;
      AppCompatTextView tvWaitCheckReport = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitCheckReport == null) {
        break missingId;
      }

      id = R.id.tv_wait_check_topic;
      AppCompatTextView tvWaitCheckTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitCheckTopic == null) {
        break missingId;
      }

      id = R.id.tv_wait_check_work;
      AppCompatTextView tvWaitCheckWork = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitCheckWork == null) {
        break missingId;
      }

      id = R.id.tv_yesterday_add_people;
      AppCompatTextView tvYesterdayAddPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdayAddPeople == null) {
        break missingId;
      }

      // This is the last required view. Once it is found every local is non-null, as the
      // constructor's @NonNull parameters expect.
      id = R.id.tv_yesterday_start_people;
      AppCompatTextView tvYesterdayStartPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdayStartPeople == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded. The cast still throws ClassCastException if
      // the view given to bind is not a LinearLayout, even though every child was found.
      return new VerifyActivityEntranceListBinding((LinearLayout) rootView, ivBack, ibMore, tvTip, slideLayout, recyclerView, nestedSV, tvBeforeYesterdayStartPeople, tvInlinePeople, tvPublishWork, tvSysCpuState, tvSysDiskSize, tvSysFreeDiskSize, tvSysMemoryState, tvSysTaskRun, tvTodayPublishWorks, tvTodayRegisterPeople, tvTodayStartPeople, tvTotalPeople, tvWaitCheckComment, tvWaitCheckCorrection, tvWaitCheckFeedback, tvWaitCheckLogout, tvWaitCheckReport, tvWaitCheckTopic, tvWaitCheckWork, tvYesterdayAddPeople, tvYesterdayStartPeople);
    }
    // Turns the numeric ID into its resource name, of the form package:id/entry, so the message is
    // readable. This local shares the label's name, which Java allows because labels live in their
    // own namespace. getResourceName throws Resources.NotFoundException if the ID is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that want to recover must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

