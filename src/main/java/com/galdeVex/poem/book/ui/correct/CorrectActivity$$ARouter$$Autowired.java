/*
 * Fills a CorrectActivity's poemId and poemTitle from its launching Intent when inject is called,
 * reading the extras "id" and "ancient_poemTitle".
 */
package com.galdevex.poem.book.ui.correct;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class CorrectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CorrectActivity substitute = (CorrectActivity)target;
    // With no "id" extra, poemId keeps its current value, which is 0 for a fresh instance.
    substitute.poemId = substitute.getIntent().getIntExtra("id", substitute.poemId);
    // Extras are checked for null first, and a missing key also leaves poemTitle unchanged.
    substitute.poemTitle = substitute.getIntent().getExtras() == null ? substitute.poemTitle : substitute.getIntent().getExtras().getString("ancient_poemTitle", substitute.poemTitle);
  }
}
