/*
 * Sets the target CiPaiListActivity's selected flag from the "isSelected" boolean extra of its
 * launch intent, keeping the field's current value, false by default, when the extra is absent,
 * and looks up ARouter's SerializationService.
 */
package com.galdevex.poem.book.ui.rhyme;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class CiPaiListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CiPaiListActivity substitute = (CiPaiListActivity)target;
    substitute.selected = substitute.getIntent().getBooleanExtra("isSelected", substitute.selected);
  }
}
