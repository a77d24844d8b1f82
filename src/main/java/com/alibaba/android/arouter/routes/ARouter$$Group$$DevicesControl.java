/*
 * Maps four device-control keys to PROVIDER routes, so a lookup by one of these keys yields a
 * service implementation rather than a screen. The entries go into the caller's map and nothing is
 * kept here. Each group, devicescontrol, is the lower-cased DevicesControl prefix, and no route
 * declares arguments, hence the null maps.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelraren.zhushou.devices.cp02light.Cp02UtilImpl;
import com.pelraren.zhushou.devices.gmwall.WallUtilImpl;
import com.pelraren.zhushou.devices.health.HealthUtilImpl;
import com.pelraren.zhushou.devices.wallelf.WallElfUtilImpl;

import java.util.Map;

public class ARouter$$Group$$DevicesControl implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The Cp02LightUtil key resolves to Cp02UtilImpl, and lookups go by the key text, not the
    // class name.
    atlas.put("/DevicesControl/Cp02LightUtil", RouteMeta.build(RouteType.PROVIDER, Cp02UtilImpl.class, "/devicescontrol/cp02lightutil", "devicescontrol", null, -1, Integer.MIN_VALUE));
    atlas.put("/DevicesControl/HealthUtil", RouteMeta.build(RouteType.PROVIDER, HealthUtilImpl.class, "/devicescontrol/healthutil", "devicescontrol", null, -1, Integer.MIN_VALUE));
    atlas.put("/DevicesControl/WallElfUtil", RouteMeta.build(RouteType.PROVIDER, WallElfUtilImpl.class, "/devicescontrol/wallelfutil", "devicescontrol", null, -1, Integer.MIN_VALUE));
    atlas.put("/DevicesControl/WallUtil", RouteMeta.build(RouteType.PROVIDER, WallUtilImpl.class, "/devicescontrol/wallutil", "devicescontrol", null, -1, Integer.MIN_VALUE));
  }
}
