/*
 * Copies the group_id, group_name and group_cover extras from the launch Intent into the matching
 * public fields of ListenDetailActivity, and keeps each field's current value when its extra is
 * absent.
 */
package com.galdevex.poem.study.ui.listen;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class ListenDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ListenDetailActivity substitute = (ListenDetailActivity)target;
    substitute.groupId = substitute.getIntent().getIntExtra("group_id", substitute.groupId);
    // The string reads go through getExtras(), which is null when the Intent carries no extras at
    // all, so that case keeps the old value.
    substitute.groupName = substitute.getIntent().getExtras() == null ? substitute.groupName : substitute.getIntent().getExtras().getString("group_name", substitute.groupName);
    substitute.groupCover = substitute.getIntent().getExtras() == null ? substitute.groupCover : substitute.getIntent().getExtras().getString("group_cover", substitute.groupCover);
  }
}
