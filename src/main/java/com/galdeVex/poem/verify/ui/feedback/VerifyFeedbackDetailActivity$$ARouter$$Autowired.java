/*
 * Copies the route's int extra "id" into the target activity's feedbackId, keeping the field's
 * current value when the extra is absent. The target must be a VerifyFeedbackDetailActivity or the
 * cast fails.
 */
package com.galdevex.poem.verify.ui.feedback;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class VerifyFeedbackDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VerifyFeedbackDetailActivity substitute = (VerifyFeedbackDetailActivity)target;
    substitute.feedbackId = substitute.getIntent().getIntExtra("id", substitute.feedbackId);
  }
}
