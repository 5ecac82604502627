/*
 * Copies the group_id int extra and the title string extra from the launching Intent into
 * EntranceGameActivity's groupId and gameTitle when inject runs on that activity. A missing extra
 * keeps the field's current value, and a null extras bundle leaves gameTitle untouched.
 */
package com.galdevex.poem.study.ui.game;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class EntranceGameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EntranceGameActivity substitute = (EntranceGameActivity)target;
    substitute.groupId = substitute.getIntent().getIntExtra("group_id", substitute.groupId);
    substitute.gameTitle = substitute.getIntent().getExtras() == null ? substitute.gameTitle : substitute.getIntent().getExtras().getString("title", substitute.gameTitle);
  }
}
