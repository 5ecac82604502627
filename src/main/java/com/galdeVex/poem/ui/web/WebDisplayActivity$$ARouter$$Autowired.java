/*
 * Copies launch extras into a WebDisplayActivity's fields when ARouter injects it: the booleans
 * canShare and openSysBrowser, and the string appMenuId. Each read passes the field's current
 * value as the default, so a missing extra leaves the field unchanged. appMenuId is read only when
 * the intent has an extras bundle.
 */
package com.galdeVex.poem.ui.web;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class WebDisplayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebDisplayActivity substitute = (WebDisplayActivity)target;
    substitute.canShare = substitute.getIntent().getBooleanExtra("canShare", substitute.canShare);
    substitute.openSystemBrowser = substitute.getIntent().getBooleanExtra("openSysBrowser", substitute.openSystemBrowser);
    substitute.appMenuId = substitute.getIntent().getExtras() == null ? substitute.appMenuId : substitute.getIntent().getExtras().getString("appMenuId", substitute.appMenuId);
  }
}
