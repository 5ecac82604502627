/*
 * Fills a PoemActivity's routed fields from its launch Intent: the int extras genreId and topicId
 * and the string extras gid and topicTitle, each falling back to the field's current value when
 * the extra is absent.
 */
package com.galdevex.poem.work.ui.create;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class PoemActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PoemActivity substitute = (PoemActivity)target;
    substitute.genreId = substitute.getIntent().getIntExtra("genreId", substitute.genreId);
    // String extras are read through getExtras(), which is null when the Intent carries no extras
    // at all, so the check keeps the field as it was.
    substitute.gid = substitute.getIntent().getExtras() == null ? substitute.gid : substitute.getIntent().getExtras().getString("gid", substitute.gid);
    substitute.topicId = substitute.getIntent().getIntExtra("topicId", substitute.topicId);
    substitute.topicTitle = substitute.getIntent().getExtras() == null ? substitute.topicTitle : substitute.getIntent().getExtras().getString("topicTitle", substitute.topicTitle);
  }
}
