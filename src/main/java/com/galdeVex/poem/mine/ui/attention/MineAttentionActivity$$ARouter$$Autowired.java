/*
 * Fills the activity's index field from the intent extra "index". If the extra is missing, the
 * field keeps the value it already had.
 */
package com.galdevex.poem.mine.ui.attention;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class MineAttentionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // serializationService is looked up here but is not used for the int extra.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MineAttentionActivity substitute = (MineAttentionActivity)target;
    substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
  }
}
