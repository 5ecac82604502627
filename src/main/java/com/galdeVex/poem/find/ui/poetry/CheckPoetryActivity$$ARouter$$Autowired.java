/*
 * Copies the "content" string extra from the launching intent into CheckPoetryActivity.content
 * during injection; when the intent has no extras, or no entry under that key, the field keeps the
 * value it already had.
 */
package com.galdevex.poem.find.ui.poetry;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class CheckPoetryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CheckPoetryActivity substitute = (CheckPoetryActivity)target;
    substitute.content = substitute.getIntent().getExtras() == null ? substitute.content : substitute.getIntent().getExtras().getString("content", substitute.content);
  }
}
