/*
 * Copies launch-intent extras into a QuestionGameActivity through ARouter's ISyringe hook.
 * match_info is read as a serialized GameMatchEventInfo and game_rule as a string.
 */
package com.galdevex.poem.study.ui.game;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.galdevex.poem.data.bean.GameMatchEventInfo;

import com.alibaba.android.arouter.launcher.ARouter;

public class QuestionGameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.
        getInstance().navigation(SerializationService.class);
    QuestionGameActivity substitute = (QuestionGameActivity)target;
    substitute.matchInfo = (GameMatchEventInfo)substitute.getIntent().getSerializableExtra("match_info");
    // When the intent has no extras bundle, gameRule keeps its current value. The same value is
    // also the default passed to getString when the key is absent.
    substitute.gameRule = substitute.getIntent().getExtras() == null ? substitute.gameRule : substitute.getIntent().getExtras().getString("game_rule", substitute.gameRule);

  }
}
