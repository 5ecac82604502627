/*
 * Copies the int intent extra "id" into FeedbackDetailActivity.feedbackId, keeping the field's
 * current value when the extra is absent, after looking up SerializationService through ARouter.
 */
package com.galdevex.poem.mine.ui.third;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class FeedbackDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FeedbackDetailActivity substitute = (FeedbackDetailActivity)target;
    substitute.feedbackId = substitute.getIntent().getIntExtra("id", substitute.feedbackId);
  }
}
