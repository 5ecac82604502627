/*
 * Copies the "id" intent extra into WorkDetailActivity.workId when this injector runs, keeping the
 * field's current value as the default when the extra is absent.
 */
package com.galdevex.poem.work.ui.works;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class WorkDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WorkDetailActivity substitute = (WorkDetailActivity)target;
    substitute.workId = substitute.getIntent().getIntExtra("id", substitute.workId);
  }
}
