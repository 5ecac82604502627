/*
 * Copies the "commentBean" Serializable extra from the target activity's launching intent into
 * that activity's commentBean field each time inject is called.
 */
package com.galdevex.poem.work.ui.works;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.galdevex.poem.data.bean.CommentListInfo;


public class CommentDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommentDetailActivity substitute = (CommentDetailActivity)target;
    // A missing extra gives null here, and the activity's view setup and reply loading both check
    // for that.
    substitute.commentBean = (CommentListInfo.DataBean.CommentBean) substitute.getIntent().getSerializableExtra("commentBean");
  }
}
