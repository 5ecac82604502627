/*
 * Generated ARouter injector: inject casts the target to SurveyActivity and copies the Intent's
 * int extra "id" into surveyId, passing the field's current value as fallback so a missing extra
 * leaves it unchanged.
 */
package com.galdevex.poem.find.ui.helper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class SurveyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SurveyActivity substitute = (SurveyActivity)target;
    substitute.surveyId = substitute.getIntent().getIntExtra("id", substitute.surveyId);
  }
}
