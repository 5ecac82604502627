/*
 * Copies the Serializable "literature" extra from the launching intent into the target activity's
 * public field. It casts the target to LiteratureDetailActivity, so passing any other object
 * throws.
 */
package com.galdevex.poem.mine.ui.literature;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.galdevex.poem.data.bean.LiteratureListInfo;


public class LiteratureDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiteratureDetailActivity substitute = (LiteratureDetailActivity)target;
    substitute.literature = (LiteratureListInfo.DataBean.LiteratureBean)substitute.getIntent().getSerializableExtra("literature");
  }
}
