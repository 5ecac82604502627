/*
 * Fills targetPath on a LoginActivity from the "targetPath" string extra of its launching intent.
 * The field is left unchanged when the intent has no extras or the key is missing.
 */
package com.galdeVex.poem.ui.login;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginActivity substitute = (LoginActivity) target;
    substitute.targetPath = substitute.getIntent().getExtras() == null ? substitute.targetPath : substitute.getIntent().getExtras().getString("targetPath", substitute.targetPath);
  }
}
