package com.galdevex.common.others.glide;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Declares nothing itself; all Glide setup comes from AppGlideModule.
 */
public class MyAppGlideModule extends AppGlideModule {

}
