/*
 * Copies the "code" extra from the launching Intent of the target VerifyWorksActivity into its
 * workCode field. The field is left unchanged when the Intent has no extras or no such key.
 */
package com.galdevex.poem.verify.ui;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class VerifyWorksActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is looked up through ARouter on every inject call.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VerifyWorksActivity substitute = (VerifyWorksActivity)target;
    substitute.workCode = substitute.getIntent().getExtras() == null ? substitute.workCode : substitute.getIntent().getExtras().getString("code", substitute.workCode);
  }
}
