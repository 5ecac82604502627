/*
 * Fills the activity's chatUser field from the launching intent's serializable "chatUser" extra
 * when router injection runs on the activity, after first looking up the serialization service
 * through the router.
 */
package com.galdevex.poem.im.ui;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.galdevex.poem.data.bean.ChatUserInfo;


public class ServerChatActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ServerChatActivity substitute = (ServerChatActivity)target;
    substitute.chatUser = (ChatUserInfo.DataBean) substitute.getIntent().getSerializableExtra("chatUser");
  }
}
