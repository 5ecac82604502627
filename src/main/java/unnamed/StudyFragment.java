/*
 * Shows a study page as a routed fragment. onCreateView inflates the binding, styles the header
 * through initHeader and wires the back button through bindListeners, and the back listener
 * finishes the host activity.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.poem.study.R;
import com.galdevex.poem.study.databinding.StudyFragmentStudyBinding;

@Route(group = "study", path = "/study/StudyFragment")
public class StudyFragment extends BasePermissionFragment {
    public StudyFragmentStudyBinding binding;

    public final void initHeader() {
        binding.layoutHead.ivHeadBack.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        binding.layoutHead.tvPageTitle.setTextColor(getResources().getColor(R.color.white));
        binding.layoutHead.tvPageTitle.setText(R.string.study_app_name);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must be inflated first, because initHeader and bindListeners both
        // dereference it.
        binding = StudyFragmentStudyBinding.inflate(inflater, container, false);
        initHeader();
        bindListeners();
        return binding.getRoot();
    }

    public final void bindListeners() {
        binding.layoutHead.ivHeadBack.setOnClickListener(backClickListener);
    }

    /**
     * Field initializers run at construction, before onCreateView, so this listener already exists
     * when bindListeners attaches it; only clicks on iv_head_back finish the activity.
     */
    public final DebouncedClickListener backClickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            if (v.getId() == R.id.iv_head_back && requireActivity() != null) {
                requireActivity().finish();
            }
        }
    };
}
