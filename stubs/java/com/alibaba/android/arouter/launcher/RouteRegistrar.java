// Stand-in for what ARouter's build plugin does on a real build: ARouter.init finds no route
// classes here (it scans the APK's dex files, which this host lacks), so the app's route group and
// ARouter's own service group are added by hand, and _ARouter.afterInit runs again to pick up the
// interceptor service that only now is known.
package com.alibaba.android.arouter.launcher;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;

public final class RouteRegistrar {
    private RouteRegistrar() {
    }

    public static void register(IRouteGroup appGroup) {
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$arouter());
        ARouter.getInstance().addRouteGroup(appGroup);
        _ARouter.afterInit();
    }
}
