/*
 * Fills the @Autowired fields of EntranceActivity from its launch Intent. It reads group_id as an
 * int and title as a string, and each field keeps its current value when its extra is absent.
 */
package com.galdevex.poem.study.ui.game;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


/**
 * EntranceActivity$$ARouter$$Autowired
 */
public class EntranceActivity$$ARouter$$Autowired implements ISyringe {
    /**
     * serializationService
     */
    public SerializationService serializationService;

    /**
     * Inject
     *
     * @param target 类对象
     */
    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        EntranceActivity substitute = (EntranceActivity) target;
        substitute.groupId = substitute.getIntent().getIntExtra("group_id", substitute.groupId);
        // getExtras() is checked first because the extras Bundle can be null, while getIntExtra
        // falls back to its default on its own.
        substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    }
}
