/*
 * Lets the user pick a report reason, optionally describe it, and send the report to the server.
 * The radio group listener keeps reason current. The submit click validates the reason and the
 * text, then submitReport posts the parameters and, on success, closes the host activity after a
 * short delay.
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
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdevex.poem.data.bean.SimpleInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.mine.R;
import com.galdevex.poem.mine.databinding.MineFragmentReportUserBinding;
import com.trello.rxlifecycle4.android.FragmentEvent;

import java.util.HashMap;

public class ReportUserFragment extends BasePermissionFragment
    implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

  public MineFragmentReportUserBinding binding;
  /**
   * Reason code sent to the server: 0 until a radio button is chosen, then 1 to 4 or 6.
   */
  public int reason = 0;
  public String tagId;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = MineFragmentReportUserBinding.inflate(inflater, container, false);
    bindListeners();
    return binding.getRoot();
  }

  public final void bindListeners() {
    binding.submit.setOnClickListener(this);
    binding.reasonGroup.setOnCheckedChangeListener(this);
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    // Button ids map to fixed codes. Code 5 is never produced here, and an id not listed leaves
    // the previous code in place.
    if (checkedId == R.id.reasonPorn) {
      reason = 1;
    } else if (checkedId == R.id.reasonViolence) {
      reason = 2;
    } else if (checkedId == R.id.reasonReactionary) {
      reason = 3;
    } else if (checkedId == R.id.reasonFraud) {
      reason = 4;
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
      // "other" needs a description
      if (reason == 6) {
        // With reason 6 the description must contain non-whitespace text; other reasons accept an
        // empty description.
        if (TextUtils.isEmpty(binding.etDesc.getText().toString().trim())) {
          ToastUtils.show(getString(R.string.mine_add_detail_information_when_choose_reason_other));
          return;
        }
      }
      // Disabling the button before the request blocks repeat submissions while it runs; only
      // onFailure enables it again.
      binding.submit.setEnabled(false);
      submitReport();
    }
  }

  public final void submitReport () {
    HashMap<String, Object> params = new HashMap<>();
    params.put("type", 1);
    params.put("reason", reason);
    params.put("desc", binding.etDesc.getText().toString().trim());
    params.put("tagId", tagId);
    // The request runs on the io scheduler, delivers on the main thread and shows a dialog through
    // DialogHelper. It is bound to DESTROY_VIEW, so no callback reaches a destroyed view.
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
                binding.submit.setEnabled(true);
                Logger.e("ReportUserFragment", "querySplashInfo onFailure: " + message);
              }

              @Override
              public void onSuccess(SimpleInfo data) {
                super.onSuccess(data);
                ToastUtils.show(getString(R.string.com_report_success));
                // The activity finishes 300 ms after the toast is requested; the null check in
                // finishActivity covers a fragment that is already detached by then.
                new Handler().postDelayed(this::finishActivity, 300L);
              }

              private void finishActivity() {
                if (getActivity() != null) {
                  getActivity().finish();
                }
              }
            });
  }

}
