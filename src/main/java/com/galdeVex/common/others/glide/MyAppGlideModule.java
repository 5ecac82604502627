package com.galdevex.common.others.glide;

import unnamed.BaseGlideModule;

/**
 * Declares nothing itself; all Glide setup comes from BaseGlideModule.
 */
public class MyAppGlideModule extends BaseGlideModule {

}
