/*
 * Registers six splash-flow screens under the group 'splash'. loadInto puts each one into the
 * router's map under an upper-case '/SPLASH/...' key, while each RouteMeta keeps a lower-case
 * path. All six are FRAGMENT routes with no typed arguments, priority -1 and extras
 * Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelraren.zhushou.splash.AdvertisingFragment;
import com.pelraren.zhushou.splash.AuthConsentDialog;
import com.pelraren.zhushou.splash.InitialVideoFragment;
import com.pelraren.zhushou.splash.PrivacyPolicyDialog;
import com.pelraren.zhushou.splash.SplashFragment;
import com.pelraren.zhushou.splash.WarmReminderDialog;

import java.util.Map;

public class ARouter$$Group$$SPLASH implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/SPLASH/AdvertisingFragment", RouteMeta.build(RouteType.FRAGMENT, AdvertisingFragment.class, "/splash/advertisingfragment", "splash", null, -1, Integer.MIN_VALUE));
    // Dialog classes here are also registered as FRAGMENT, so the router only creates them and
    // displaying them is up to the caller.
    atlas.put("/SPLASH/AuthConsentDialog", RouteMeta.build(RouteType.FRAGMENT, AuthConsentDialog.class, "/splash/authconsentdialog", "splash", null, -1, Integer.MIN_VALUE));
    atlas.put("/SPLASH/InitialVideoFragment", RouteMeta.build(RouteType.FRAGMENT, InitialVideoFragment.class, "/splash/initialvideofragment", "splash", null, -1, Integer.MIN_VALUE));
    atlas.put("/SPLASH/PrivacyPolicyDialog", RouteMeta.build(RouteType.FRAGMENT, PrivacyPolicyDialog.class, "/splash/privacypolicydialog", "splash", null, -1, Integer.MIN_VALUE));
    atlas.put("/SPLASH/SplashFragment", RouteMeta.build(RouteType.FRAGMENT, SplashFragment.class, "/splash/splashfragment", "splash", null, -1, Integer.MIN_VALUE));
    // A null param map means no argument names or types are declared for this route.
    atlas.put("/SPLASH/WarmReminderDialog", RouteMeta.build(RouteType.FRAGMENT, WarmReminderDialog.class, "/splash/warmreminderdialog", "splash", null, -1, Integer.MIN_VALUE));
  }
}
