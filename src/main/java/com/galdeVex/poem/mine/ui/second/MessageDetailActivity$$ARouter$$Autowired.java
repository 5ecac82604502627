/*
 * Copies the "msgId" extra from the launching intent into MessageDetailActivity.msgId when inject
 * runs on that activity.
 */
package com.galdevex.poem.mine.ui.second;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class MessageDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MessageDetailActivity substitute = (MessageDetailActivity)target;
    // With no extras, or no "msgId" entry, the field keeps the value it already held instead of
    // becoming null.
    substitute.msgId = substitute.getIntent().getExtras() == null ? substitute.msgId : substitute.getIntent().getExtras().getString("msgId", substitute.msgId);
  }
}
