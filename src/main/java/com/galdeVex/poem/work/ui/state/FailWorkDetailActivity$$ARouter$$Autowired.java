/*
 * Fills FailWorkDetailActivity's workId from the launching intent's "id" int extra and keeps the
 * field's current value when that extra is absent. It also fetches a SerializationService, which
 * this injection does not use.
 */
package com.galdevex.poem.work.ui.state;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class FailWorkDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FailWorkDetailActivity substitute = (FailWorkDetailActivity)target;
    substitute.workId = substitute.getIntent().getIntExtra("id", substitute.workId);
  }
}
