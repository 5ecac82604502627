/*
 * Shows a BookFragment once a permission request succeeds, and closes the screen if the request is
 * canceled. onCreate inflates the layout and calls requestPermissions with
 * LookupStrings.textArray2 and requestCode2. onPermissionGranted adds the fragment to the
 * container, and onPermissionCanceled finishes the activity 300 ms later.
 */
package com.galdevex.poem.book.ui;

import android.os.Bundle;
import android.os.Handler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.book.R;
import com.galdevex.poem.book.databinding.BookActivityMainBinding;

import com.galdevex.poem.book.ui.BookFragment;
import unnamed.LookupStrings;

@Route(group = "book",
        path = "/book/BooKActivity")
public class BookActivity extends BaseActivity {

    public BookActivityMainBinding binding;

    /**
     * The request code passed to requestPermissions in onCreate.
     */
    public int requestCode2 = 0x01;

    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
        // commitNow attaches the fragment synchronously. A BookFragment is added only when the
        // container does not already hold one.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new BookFragment())
                    .commitNow();
        }
    }

    @Override
    public void onPermissionCanceled(int requestCode) {
        super.onPermissionCanceled(requestCode);
        // Waits 300 ms before finish(), so the activity stays visible briefly after the cancel.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 300);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BookActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // No fragment is created here; the container stays empty until onPermissionGranted runs.
        requestPermissions(LookupStrings.textArray2, requestCode2, getString(R.string.com_permission_request_init), true);

    }

}
