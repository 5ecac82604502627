/*
 * Copies the "userId" and "share_avatar" intent extras into a HomePageActivity's fields when
 * ARouter injects it. Each field keeps its current value when the extras bundle is missing.
 */
package com.galdevex.poem.mine.ui.person;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class HomePageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomePageActivity substitute = (HomePageActivity)target;
    // Passing the current field as the getString default means that a bundle without this key also
    // leaves the field as it was.
    substitute.userId = substitute.getIntent().getExtras() == null ? substitute.userId : substitute.getIntent().getExtras().getString("userId", substitute.userId);
    substitute.shareAvatar = substitute.getIntent().getExtras() == null ? substitute.shareAvatar : substitute.getIntent().getExtras().getString("share_avatar", substitute.shareAvatar);
  }
}
