/*
 * Copies the "type" intent extra into BindPhoneActivity.bindType when inject is given that
 * activity.
 */
package com.galdevex.poem.mine.ui.account;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class BindPhoneActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BindPhoneActivity substitute = (BindPhoneActivity)target;
    // If the extra is absent, the field keeps its current value.
    substitute.bindType = substitute.getIntent().getIntExtra("type", substitute.bindType);
  }
}
