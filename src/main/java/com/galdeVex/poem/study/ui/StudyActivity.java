/*
 * Hosts the study screen: onCreate inflates the activity binding, puts a StudyFragment into the
 * container on first creation only, then asks the user for network and storage permissions.
 */
package com.galdevex.poem.study.ui;

import android.Manifest;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.study.R;
import com.galdevex.poem.study.databinding.StudyActivityStudyBinding;

import unnamed.StudyFragment;

@Route(group = "study", path = "/study/StudyActivity")
public class StudyActivity extends BaseActivity {

    public StudyActivityStudyBinding binding;


    /**
     * Empty body with no super call, so recreate() on this activity does nothing.
     */
    @Override
    public void recreate() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = StudyActivityStudyBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        // On re-creation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy; commitNow applies the add before onCreate continues.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new StudyFragment())
                    .commitNow();
        }
        requestAppPermissions();


    }

    public void requestAppPermissions() {

        String[] permission = {Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        ActivityCompat.requestPermissions(this, permission, 1);
    }
}
