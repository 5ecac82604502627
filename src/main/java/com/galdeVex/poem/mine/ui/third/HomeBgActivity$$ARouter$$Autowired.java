/*
 * Copies the "homeBg" string extra from the launch intent of the target HomeBgActivity into its
 * homeBg field, keeping the field's current value when the intent has no extras or lacks that key.
 */
package com.galdevex.poem.mine.ui.third;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class HomeBgActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeBgActivity substitute = (HomeBgActivity)target;
    substitute.homeBg = substitute.getIntent().getExtras() == null ? substitute.homeBg : substitute.getIntent().getExtras().getString("homeBg", substitute.homeBg);
  }
}
