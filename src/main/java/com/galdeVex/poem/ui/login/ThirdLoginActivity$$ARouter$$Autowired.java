/*
 * Fills the login activity's targetPath and reason fields from its launch intent extras, keeping
 * each field's current value when an extra is absent.
 */
package com.galdeVex.poem.ui.login;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class ThirdLoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ThirdLoginActivity substitute = (ThirdLoginActivity)target;
    // getExtras() is null when the intent carries no extras, so the field keeps its value;
    // getIntExtra below falls back to the default by itself.
    substitute.targetPath = substitute.getIntent().getExtras() == null ? substitute.targetPath : substitute.getIntent().getExtras().getString("targetPath", substitute.targetPath);
    substitute.reason = substitute.getIntent().getIntExtra("reason", substitute.reason);
  }
}
