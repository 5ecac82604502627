/*
 * Injects the route argument into TopicPoemActivity by reading the int extra "id" from the
 * activity's intent into topicId, keeping the field's current value when the extra is absent.
 */
package com.galdevex.poem.work.ui.topic;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class TopicPoemActivity$$ARouter$$Autowired implements ISyringe
{
    private SerializationService serializationService;

    @Override
    public void inject(Object target)
    {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        TopicPoemActivity substitute = (TopicPoemActivity) target;
        substitute.topicId = substitute.getIntent().getIntExtra("id", substitute.topicId);
    }
}
