/*
 * Hosts a screen that asks for the permissions in LookupStrings.textArray2 as soon as it is
 * created and lets the outcome decide what follows. A grant places a single HomeFragment in the
 * container, and a cancel closes the activity shortly afterwards.
 */
package com.galdevex.poem.work.ui;

import android.os.Bundle;
import android.os.Handler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.work.R;
import com.galdevex.poem.work.databinding.CoreActivityMainBinding;

import unnamed.HomeFragment;
import unnamed.LookupStrings;

@Route(group = "core", path = "/core/CoreActivity")
public class CoreActivity extends BaseActivity {
    public CoreActivityMainBinding binding;
    public int initRequestCode = 1;

    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
        // Returns early when the container already holds a fragment, such as one restored by the
        // fragment manager after recreation or one added by an earlier grant, so HomeFragment is
        // never stacked twice; commitNow makes the add visible to this check at once.
        if (getSupportFragmentManager().findFragmentById(R.id.container) != null) {
            return;
        }
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.container, new HomeFragment())
                .commitNow();
    }

    @Override
    public void onPermissionCanceled(int requestCode) {
        super.onPermissionCanceled(requestCode);
        // Schedules finish 300 ms later on this thread's looper instead of closing inside the
        // callback.
        new Handler().postDelayed(this::finish, 300);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CoreActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The result for initRequestCode arrives through the grant or cancel callback above.
        requestPermissions(LookupStrings.textArray2, initRequestCode, getString(R.string.com_permission_request_init), true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the view binding so the destroyed activity's view tree is not held through this
        // field.
        binding = null;
    }
}
