/*
 * Copies the launching intent's "type" int extra into AuthenticationActivity.verifyType, keeping
 * the field's current value when the extra is missing.
 */
package com.galdeVex.poem.ui.login;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class AuthenticationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an AuthenticationActivity, or this cast throws.
    AuthenticationActivity substitute = (AuthenticationActivity)target;
    substitute.verifyType = substitute.getIntent().getIntExtra("type", substitute.verifyType);
  }
}
