/*
 * Copies the launching intent's "id", "work_group_id" and "content" extras into the matching
 * DuplicateCheckActivity fields. A missing key leaves the field's current value unchanged.
 */
package com.galdevex.poem.find.ui.poetry;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class DuplicateCheckActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DuplicateCheckActivity substitute = (DuplicateCheckActivity)target;
    substitute.workId = substitute.getIntent().getIntExtra("id", substitute.workId);
    substitute.workGroupId = substitute.getIntent().getIntExtra("work_group_id", substitute.workGroupId);
    // For content, when the intent has no extras bundle at all, the existing field value is kept.
    substitute.content = substitute.getIntent().getExtras() == null ? substitute.content : substitute.getIntent().getExtras().getString("content", substitute.content);
  }
}
