/*
 * Fills the literature preview screen's two routed fields from the launching intent's extras,
 * keeping each field's current value when its extra is absent.
 */
package com.galdevex.poem.mine.ui.literature;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class LiteraturePreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiteraturePreviewActivity substitute = (LiteraturePreviewActivity)target;
    // The extras bundle is checked for null first because getString is called on it directly;
    // getIntExtra handles a missing bundle itself and returns the default.
    substitute.literatureName = substitute.getIntent().getExtras() == null ? substitute.literatureName : substitute.getIntent().getExtras().getString("literatureName", substitute.literatureName);
    substitute.literatureId = substitute.getIntent().getIntExtra("literatureId", substitute.literatureId);
  }
}
