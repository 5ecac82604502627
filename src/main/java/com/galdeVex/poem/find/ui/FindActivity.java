/*
 * Screen reached through an ARouter route that asks for permissions as soon as it is created and
 * only shows FindFragment after they are granted. onCreate sets the bound layout and passes
 * request code 1 to requestPermissions. The two overrides react to the outcome: a grant adds the
 * fragment to the container, and a refusal closes the screen two seconds later.
 */
package com.galdevex.poem.find.ui;

import android.os.Bundle;
import android.os.Handler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.find.R;
import com.galdevex.poem.find.databinding.FindActivityMainBinding;

import unnamed.FindFragment;
import unnamed.LookupStrings;

@Route(group = "find", path = "/find/FindActivity")
public class FindActivity extends BaseActivity {

    public FindActivityMainBinding binding;
    public int mPermissionRequestCode = 1;

    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
        // Skips the add if the container already holds a fragment, so running this callback again
        // does not stack a second FindFragment.
        if (getSupportFragmentManager().findFragmentById(R.id.container) != null) {
            return;
        }
        // commitNow applies the add synchronously, so the fragment is in place by the time this
        // method returns.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.container, new FindFragment())
                .commitNow();
    }

    @Override
    public void onPermissionCanceled(int requestCode) {
        super.onPermissionCanceled(requestCode);
        // leave the screen shortly after the request is turned down
        new Handler().postDelayed(FindActivity.this::finish, 2000L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FindActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Request code 1 is passed here and comes back as requestCode in the grant and cancel
        // callbacks.
        requestPermissions(
                LookupStrings.textArray2,
                mPermissionRequestCode,
                getString(R.string.com_permission_request_init),
                true
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the binding so the destroyed activity no longer holds its view tree.
        binding = null;
    }
}
