package com.galdevex.poem.mine.ui.third;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import unnamed.Router;

/**
 * Copies route parameters from the launching intent into FeedbackDetailActivity.
 */
public class FeedbackDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().navigation(SerializationService.class);
    FeedbackDetailActivity substitute = (FeedbackDetailActivity)target;
    // A missing "id" extra keeps the field's current value.
    substitute.feedbackId = substitute.getIntent().getIntExtra("id", substitute.feedbackId);
  }
}
