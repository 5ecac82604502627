/*
 * Copies intent extras into a WriteMenuActivity's topicId and topicTitle fields, passing each
 * field's current value as the default so it is unchanged when the extra is missing.
 */
package com.galdevex.poem.work.ui.menu;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class WriteMenuActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WriteMenuActivity substitute = (WriteMenuActivity)target;
    substitute.topicId = substitute.getIntent().getIntExtra("TopicId", substitute.topicId);
    // Extras are null-checked first because getString is called on the Bundle itself, while
    // getIntExtra above copes with missing extras on its own.
    substitute.topicTitle = substitute.getIntent().getExtras() == null ? substitute.topicTitle : substitute.getIntent().getExtras().getString("topicTitle", substitute.topicTitle);
  }
}
