/*
 * Copies the launching intent's "index" extra into CollectionActivity.startIndex whenever the
 * router calls inject with that activity as the target.
 */
package com.galdevex.poem.mine.ui.collection;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class CollectionActivity$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CollectionActivity substitute = (CollectionActivity)target;
    // If the extra is absent, the field keeps its current value, which is 0 by default.
    substitute.startIndex = substitute.getIntent().getIntExtra("index", substitute.startIndex);
  }
}
