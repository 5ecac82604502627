/*
 * When inject is called, it copies the "lat" and "lon" double extras from the target activity's
 * launching Intent into its fields. Each field keeps its current value, 0.0 unless already set,
 * when that extra is absent.
 */
package com.galdevex.poem.work.ui.location;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class LocationDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LocationDetailActivity substitute = (LocationDetailActivity)target;
    substitute.lat = substitute.getIntent().getDoubleExtra("lat", substitute.lat);
    substitute.lon = substitute.getIntent().getDoubleExtra("lon", substitute.lon);
  }
}
