/*
 * Hosts a MineFragment in the layout's container view and asks for permissions on every creation
 * of the activity.
 */
package com.galdevex.poem.mine.ui;

import android.Manifest;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.mine.R;
import com.galdevex.poem.mine.databinding.MineActivityMineBinding;

import unnamed.MineFragment;

public class MineActivity extends BaseActivity {
    public MineActivityMineBinding mineBinding;

    //申请权限
    public void requestAppPermissions() {
        // The request uses request code 1. Of the four permissions, only READ_EXTERNAL_STORAGE is
        // a runtime permission the user is asked about.
        ActivityCompat.requestPermissions(
                this,
                new String[]{
                        Manifest.permission.INTERNET,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.VIBRATE
                },
                1
        );
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mineBinding = MineActivityMineBinding.inflate(getLayoutInflater());
        setContentView(mineBinding.getRoot());

        // After a recreation the fragment manager restores the existing fragment, so adding it
        // again would put a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new MineFragment())
                    .commitNow();
        }

        //注意！申请了权限
        requestAppPermissions();
    }
}
