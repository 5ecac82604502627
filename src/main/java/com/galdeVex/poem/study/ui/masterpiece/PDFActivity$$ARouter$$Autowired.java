/*
 * Generated ARouter injector for PDFActivity. inject copies the "bookId" string extra into the
 * field, and keeps the field's current value when there are no extras or the key is absent.
 */
package com.galdevex.poem.study.ui.masterpiece;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class PDFActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PDFActivity substitute = (PDFActivity)target;
    // getString with a default leaves bookId at its initial value when the extra is missing.
    substitute.bookId = substitute.getIntent().getExtras() == null ? substitute.bookId : substitute.getIntent().getExtras().getString("bookId", substitute.bookId);
  }
}
