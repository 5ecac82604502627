/*
 * Copies launch extras into the matching fields of the AncientPoemActivity passed to inject, keyed
 * by the names in its Autowired annotations. Each field's current value is the default, so a
 * missing extra leaves it unchanged.
 */
package com.galdevex.poem.work.ui.create;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class AncientPoemActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        AncientPoemActivity substitute = (AncientPoemActivity)target;
        substitute.source = substitute.getIntent().getIntExtra("source", substitute.source);
        // String extras come from the extras Bundle, which may be null, so each read is guarded
        // and falls back to the field's own value.
        substitute.workJson = substitute.getIntent().getExtras() == null ? substitute.workJson : substitute.getIntent().getExtras().getString("object", substitute.workJson);
        substitute.gid = substitute.getIntent().getExtras() == null ? substitute.gid : substitute.getIntent().getExtras().getString("gid", substitute.gid);
        substitute.topicId = substitute.getIntent().getIntExtra("TopicId", substitute.topicId);
        substitute.topicTitle = substitute.getIntent().getExtras() == null ? substitute.topicTitle : substitute.getIntent().getExtras().getString("topicTitle", substitute.topicTitle);
    }
}
