/*
 * Copies launch-Intent extras into an EssayActivity's fields by key. A missing key leaves the
 * field's current value, and the three String fields also keep it when the Intent has no extras
 * bundle at all.
 */
package com.galdevex.poem.work.ui.create;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class EssayActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast throws ClassCastException if inject receives anything other than an
        // EssayActivity.
        EssayActivity substitute = (EssayActivity)target;
        substitute.source = substitute.getIntent().getIntExtra("source", substitute.source);
        substitute.workJson = substitute.getIntent().getExtras() == null ? substitute.workJson : substitute.getIntent().getExtras().getString("object", substitute.workJson);
        substitute.gid = substitute.getIntent().getExtras() == null ? substitute.gid : substitute.getIntent().getExtras().getString("gid", substitute.gid);
        // The key is "TopicId" with a capital T, unlike the other keys, so the sender must use
        // exactly that spelling.
        substitute.topicId = substitute.getIntent().getIntExtra("TopicId", substitute.topicId);
        substitute.topicTitle = substitute.getIntent().getExtras() == null ? substitute.topicTitle : substitute.getIntent().getExtras().getString("topicTitle", substitute.topicTitle);
    }
}
