/*
 * Registers four device-control services as providers. Each key is the fully qualified name of a
 * service interface, and each value names the implementing class with a '/DevicesControl/...' path
 * and the group 'DevicesControl'. A lookup by interface finds its implementation through this key,
 * so the key must match the interface name exactly.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.pelraren.zhushou.devices.cp02light.Cp02UtilImpl;
import com.pelraren.zhushou.devices.gmwall.WallUtilImpl;
import com.pelraren.zhushou.devices.health.HealthUtilImpl;
import com.pelraren.zhushou.devices.wallelf.WallElfUtilImpl;

import java.util.Map;

public class ARouter$$Providers$$businessdevices implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The path '/DevicesControl/Cp02LightUtil' lets the same implementation be reached by path as
    // well as by interface name.
    providers.put("com.pelraren.control.interfaces.Cp02UtilInterface", RouteMeta.build(RouteType.PROVIDER, Cp02UtilImpl.class, "/DevicesControl/Cp02LightUtil", "DevicesControl", null, -1, Integer.MIN_VALUE));
    providers.put("com.pelraren.control.interfaces.HealthUtilInterface", RouteMeta.build(RouteType.PROVIDER, HealthUtilImpl.class, "/DevicesControl/HealthUtil", "DevicesControl", null, -1, Integer.MIN_VALUE));
    providers.put("com.pelraren.control.interfaces.WallElfUtilInterface", RouteMeta.build(RouteType.PROVIDER, WallElfUtilImpl.class, "/DevicesControl/WallElfUtil", "DevicesControl", null, -1, Integer.MIN_VALUE));
    providers.put("com.pelraren.control.interfaces.WallUtilInterface", RouteMeta.build(RouteType.PROVIDER, WallUtilImpl.class, "/DevicesControl/WallUtil", "DevicesControl", null, -1, Integer.MIN_VALUE));
  }
}
