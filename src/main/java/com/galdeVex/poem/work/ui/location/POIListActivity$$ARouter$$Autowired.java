/*
 * When inject is called, it copies five string extras into POIListActivity: city, title, address,
 * lonLat, and the "poiID" key into poiId. If the Intent has no extras bundle at all, or a key is
 * missing, each field keeps its current value.
 */
package com.galdevex.poem.work.ui.location;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class POIListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    POIListActivity substitute = (POIListActivity)target;
    // The extras bundle is checked for null before each read, because getString on a missing
    // bundle would throw.
    substitute.city = substitute.getIntent().getExtras() == null ? substitute.city : substitute.getIntent().getExtras().getString("city", substitute.city);
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.address = substitute.getIntent().getExtras() == null ? substitute.address : substitute.getIntent().getExtras().getString("address", substitute.address);
    substitute.poiId = substitute.getIntent().getExtras() == null ? substitute.poiId : substitute.getIntent().getExtras().getString("poiID", substitute.poiId);
    substitute.lonLat = substitute.getIntent().getExtras() == null ? substitute.lonLat : substitute.getIntent().getExtras().getString("lonLat", substitute.lonLat);
  }
}
