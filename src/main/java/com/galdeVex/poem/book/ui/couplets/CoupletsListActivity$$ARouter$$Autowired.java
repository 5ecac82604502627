/*
 * Copies the "id" int extra and the "name" string extra from a CoupletsListActivity's launching
 * intent into its categoryId and title fields, so each field keeps its current value when that
 * extra is absent.
 */
package com.galdevex.poem.book.ui.couplets;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class CoupletsListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CoupletsListActivity substitute = (CoupletsListActivity)target;
    substitute.categoryId = substitute.getIntent().getIntExtra("id", substitute.categoryId);
    // getExtras() is checked first because it returns null when the intent carries no extras, and
    // in that case title stays unchanged.
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("name", substitute.title);
  }
}
