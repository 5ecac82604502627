package com.galdeVex.poem.ui.main;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity) target;
    substitute.startType = substitute.getIntent().getIntExtra("startType", substitute.startType);
    substitute.startInfoJson = substitute.getIntent().getExtras() == null ? substitute.startInfoJson : substitute.getIntent().getExtras().getString("startInfoJson", substitute.startInfoJson);
  }
}
