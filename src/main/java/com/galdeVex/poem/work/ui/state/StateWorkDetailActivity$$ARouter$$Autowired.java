/*
 * Copies the "workId" int extra from the target activity's launching Intent into its workId field,
 * and keeps the field's current value when the extra is absent. The target must be a
 * StateWorkDetailActivity, or the cast throws.
 */
package com.galdevex.poem.work.ui.state;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class StateWorkDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StateWorkDetailActivity substitute = (StateWorkDetailActivity)target;
    substitute.workId = substitute.getIntent().getIntExtra("workId", substitute.workId);
  }
}
