/*
 * Copies a ReportActivity's launch extras into its fields: "userId" as a string, and "id" and
 * "type" as ints into reportId and type, with each field keeping its current value when its extra
 * is missing.
 */
package com.galdevex.poem.mine.ui.report;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class ReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReportActivity substitute = (ReportActivity)target;
    // getExtras is checked first because it is null when the intent has no extras; the getIntExtra
    // calls below need no such check.
    substitute.userId = substitute.getIntent().getExtras() == null ? substitute.userId : substitute.getIntent().getExtras().getString("userId", substitute.userId);
    substitute.reportId = substitute.getIntent().getIntExtra("id", substitute.reportId);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
