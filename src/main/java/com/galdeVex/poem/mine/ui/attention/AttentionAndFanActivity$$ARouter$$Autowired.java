/*
 * Copies the intent extras "type" (int) and "userId" (String) into an AttentionAndFanActivity, and
 * each field keeps its current value when its extra is missing.
 */
package com.galdevex.poem.mine.ui.attention;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class AttentionAndFanActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AttentionAndFanActivity substitute = (AttentionAndFanActivity) target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    // The Bundle is null-checked first because getString is called on the Bundle itself, while
    // getIntExtra takes its default directly.
    substitute.userId = substitute.getIntent().getExtras() == null ? substitute.userId : substitute.getIntent().getExtras().getString("userId", substitute.userId);
  }
}
