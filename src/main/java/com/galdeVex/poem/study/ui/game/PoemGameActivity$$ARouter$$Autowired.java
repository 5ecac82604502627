/*
 * Copies the two routed values from the launching Intent into PoemGameActivity. match_info is read
 * as a Serializable extra. game_rule is read from the extras bundle, and the field keeps its
 * current value when there is no bundle or no such key.
 */
package com.galdevex.poem.study.ui.game;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.galdevex.poem.data.bean.GameMatchEventInfo;


public class PoemGameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is looked up on every injection, but neither field below is read
    // through it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PoemGameActivity substitute = (PoemGameActivity)target;
    substitute.matchInfo = (GameMatchEventInfo) substitute.getIntent().getSerializableExtra("match_info");
    substitute.gameRule = substitute.getIntent().getExtras() == null ? substitute.gameRule : substitute.getIntent().getExtras().getString("game_rule", substitute.gameRule);
  }
}
