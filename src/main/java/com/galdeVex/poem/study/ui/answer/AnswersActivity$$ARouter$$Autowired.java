/*
 * Copies the launching intent's "templateId" extra into an AnswersActivity's templateId field when
 * ARouter injection runs for it.
 */
package com.galdevex.poem.study.ui.answer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class AnswersActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AnswersActivity substitute = (AnswersActivity)target;
    // If the extra is absent, the field's current value is the default, so it stays unchanged.
    substitute.templateId = substitute.getIntent().getIntExtra("templateId", substitute.templateId);
  }
}
