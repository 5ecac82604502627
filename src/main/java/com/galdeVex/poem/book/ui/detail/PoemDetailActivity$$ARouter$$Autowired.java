/*
 * Copies the launch intent's int extra "id" into PoemDetailActivity.poemId when inject receives
 * that activity, and keeps the field's current value if the extra is missing.
 */
package com.galdevex.poem.book.ui.detail;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class PoemDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PoemDetailActivity substitute = (PoemDetailActivity)target;
    substitute.poemId = substitute.getIntent().getIntExtra("id", substitute.poemId);
  }
}
