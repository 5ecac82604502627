package com.galdevex.poem.mine.ui.attention;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import unnamed.Router;

public class MineAttentionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().getService(SerializationService.class);
    MineAttentionActivity substitute = (MineAttentionActivity)target;
    // When the "index" extra is absent, the field keeps its current value, which defaults to 0
    // (the attention tab).
    substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
  }
}
