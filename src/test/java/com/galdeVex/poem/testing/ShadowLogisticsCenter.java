package com.galdeVex.poem.testing;

import com.alibaba.android.arouter.core.LogisticsCenter;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Does under Robolectric what the arouter-register Gradle plugin does at build time: fills
 * LogisticsCenter.loadRouterMap() with register("...ARouter$$Root$$x") calls, so init() never scans dex files.
 * Needs @Config(shadows = ShadowLogisticsCenter.class, instrumentedPackages = "com.alibaba.android.arouter.core").
 */
@Implements(LogisticsCenter.class)
public class ShadowLogisticsCenter {
    @Implementation
    protected static void loadRouterMap() {
        for (String name : ARouterRoutes.classNames()) {
            ReflectionHelpers.callStaticMethod(LogisticsCenter.class, "register",
                    ClassParameter.from(String.class, name));
        }
    }
}
