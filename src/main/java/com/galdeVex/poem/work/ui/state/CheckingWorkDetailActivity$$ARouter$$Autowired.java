/*
 * Copies the launching intent's "id" int extra into CheckingWorkDetailActivity's workId when
 * ARouter injects the target; it also looks up a SerializationService.
 */
package com.galdevex.poem.work.ui.state;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class CheckingWorkDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is any other type.
    CheckingWorkDetailActivity substitute = (CheckingWorkDetailActivity)target;
    // An absent extra keeps workId's current value.
    substitute.workId = substitute.getIntent().getIntExtra("id", substitute.workId);
  }
}
