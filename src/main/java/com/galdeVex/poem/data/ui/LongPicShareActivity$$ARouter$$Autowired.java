/*
 * Looks up the router's SerializationService and stores it in a field, then casts the target to
 * LongPicShareActivity and fills its shareInfo from the Parcelable intent extra keyed "shareInfo";
 * a target of any other type throws ClassCastException.
 */
package com.galdevex.poem.data.ui;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.galdevex.poem.data.bean.LongPicShareInfo;


public class LongPicShareActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        LongPicShareActivity substitute = (LongPicShareActivity)target;
        substitute.shareInfo = (LongPicShareInfo) substitute.getIntent().getParcelableExtra("shareInfo");
    }
}
