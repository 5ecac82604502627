/*
 * Copies the "targetPath" and "reason" intent extras into the CodeLoginActivity passed to inject,
 * keeping each field's current value when its extra is absent. targetPath also keeps its value
 * when the intent has no extras at all, and a target of another class fails the cast.
 */
package com.galdeVex.poem.ui.login;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class CodeLoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CodeLoginActivity substitute = (CodeLoginActivity)target;
    substitute.targetPath = substitute.getIntent().getExtras() == null ? substitute.targetPath : substitute.getIntent().getExtras().getString("targetPath", substitute.targetPath);
    substitute.reason = substitute.getIntent().getIntExtra("reason", substitute.reason);
  }
}
