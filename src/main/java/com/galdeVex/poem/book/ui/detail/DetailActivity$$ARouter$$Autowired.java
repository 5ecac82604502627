/*
 * Fills DetailActivity's poemId from the "ancient_poemId" intent extra, keeping the field's
 * current value when the extra is absent, after first looking up a SerializationService through
 * ARouter.
 */
package com.galdevex.poem.book.ui.detail;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class DetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DetailActivity substitute = (DetailActivity)target;
    substitute.poemId = substitute.getIntent().getIntExtra("ancient_poemId", substitute.poemId);
  }
}
