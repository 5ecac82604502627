/*
 * Copies the "cp_id" int extra from the target CiPaiDetailActivity's launch intent into its cpId
 * field, keeping the field's current value when the extra is absent, and looks up ARouter's
 * SerializationService.
 */
package com.galdevex.poem.book.ui.rhyme;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class CiPaiDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CiPaiDetailActivity substitute = (CiPaiDetailActivity)target;
    substitute.cpId = substitute.getIntent().getIntExtra("cp_id", substitute.cpId);
  }
}
