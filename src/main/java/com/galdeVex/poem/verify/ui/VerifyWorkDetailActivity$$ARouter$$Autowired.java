/*
 * Fills the activity's workId from the launching intent's "id" int extra, keeping the field's
 * current value when the extra is absent, after fetching ARouter's serialization service.
 */
package com.galdevex.poem.verify.ui;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class VerifyWorkDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VerifyWorkDetailActivity substitute = (VerifyWorkDetailActivity) target;
    substitute.workId = substitute.getIntent().getIntExtra("id", substitute.workId);
  }
}
