/*
 * Sends a report on a work or a comment, choosing a reason and an optional description. The
 * subclass passes the report type and its binding's inflate to the constructor. onCreateView wires
 * the submit button and the reason group, onCheckedChanged records the chosen reason, and onClick
 * checks it and posts it. A failed post enables the button again; a successful one closes the
 * activity.
 */
package unnamed;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galdevex.poem.data.bean.SimpleInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.mine.R;
import com.trello.rxlifecycle4.android.FragmentEvent;

import java.util.HashMap;

/**
 * 举报作品或评论 (ReportActivity type 2 or 3), like ReportUserFragment; infringement is reason 5
 * (only the work form offers it). The subclasses give the type and their binding's inflate.
 */
public abstract class ReasonReportFragment<B extends ViewBinding> extends BasePermissionFragment
    implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

  /**
   * Matches the signature of a generated binding's static inflate, so a subclass can pass it as a
   * method reference.
   */
  public interface Inflate<B> {
    B inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent);
  }

  /**
   * Sent as "type" with every report of this page.
   */
  public final int type;
  public final Inflate<B> inflate;
  public B binding;
  public Button submit;
  public EditText etDesc;
  /**
   * Reason code from 1 to 6; 0 means no radio has been checked yet and blocks sending.
   */
  public int reason = 0;
  /**
   * Sent as "tagId"; this class only reads it, so whoever shows the page must set it before the
   * user submits.
   */
  public int tagId;

  public ReasonReportFragment(int type, Inflate<B> inflate) {
    this.type = type;
    this.inflate = inflate;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Each subclass layout must contain views with the ids submit, et_desc and reasonGroup;
    // findViewById gives null for a missing one, and the listener calls below would then throw.
    binding = inflate.inflate(inflater, container, false);
    submit = binding.getRoot().findViewById(R.id.submit);
    etDesc = binding.getRoot().findViewById(R.id.et_desc);
    submit.setOnClickListener(this);
    ((RadioGroup) binding.getRoot().findViewById(R.id.reasonGroup)).setOnCheckedChangeListener(this);
    return binding.getRoot();
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    // An id outside these six leaves the previous reason in place.
    if (checkedId == R.id.reasonPorn) {
      reason = 1;
    } else if (checkedId == R.id.reasonViolence) {
      reason = 2;
    } else if (checkedId == R.id.reasonReactionary) {
      reason = 3;
    } else if (checkedId == R.id.reasonFraud) {
      reason = 4;
    } else if (checkedId == R.id.reasonInfringement) {
      reason = 5;
    } else if (checkedId == R.id.reasonOther) {
      reason = 6;
    }
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.submit) {
      if (reason == 0) {
        ToastUtils.show(getString(R.string.mine_please_choose_a_reason));
        return;
      }
      // Only "other" (6) needs a description; a text of blanks counts as empty after trim.
      if (reason == 6 && TextUtils.isEmpty(etDesc.getText().toString().trim())) {
        ToastUtils.show(getString(R.string.mine_add_detail_information_when_choose_reason_other));
        return;
      }
      // Blocks repeat sends while the request runs; only onFailure enables it again.
      submit.setEnabled(false);
      HashMap<String, Object> params = new HashMap<>();
      params.put("type", type);
      params.put("reason", reason);
      params.put("desc", etDesc.getText().toString().trim());
      params.put("tagId", tagId);
      HttpClient.create(PoemService.class)
              .report(params)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .compose(DialogHelper.attachDialog(requireActivity()))
              .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
              .subscribe(new DefaultObserver<SimpleInfo>() {
                @Override
                public void onFailure(int code, String message) {
                  super.onFailure(code, message);
                  submit.setEnabled(true);
                }

                @Override
                public void onSuccess(SimpleInfo data) {
                  super.onSuccess(data);
                  ToastUtils.show(getString(R.string.com_report_success));
                  // The button stays disabled and the activity closes 300 ms after the toast. The
                  // null check covers an activity that is already gone by then.
                  new Handler().postDelayed(() -> {
                    if (getActivity() != null) {
                      getActivity().finish();
                    }
                  }, 300L);
                }
              });
    }
  }
}
