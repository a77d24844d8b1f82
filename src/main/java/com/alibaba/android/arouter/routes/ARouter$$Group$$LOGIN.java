/*
 * Registers four login-related FRAGMENT routes in the caller's map, under the LOGIN key prefix and
 * the group login, without keeping any state.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelraren.login.LoginFragment;
import com.pelraren.login.other.OtherLoginFragment;
import com.pelraren.login.phone.PhoneLoginFragment;
import com.pelraren.zhushou.set.wxcreate.WxCreateUserFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$LOGIN implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // LoginFragment is the only route here that declares arguments: loginPage at code 8 and
    // isLoginByOneKey at code 0.
    atlas.put("/LOGIN/LoginFragment", RouteMeta.build(RouteType.FRAGMENT, LoginFragment.class, "/login/loginfragment", "login", new HashMap<String, Integer>() {{put("loginPage", 8); put("isLoginByOneKey", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/LOGIN/OtherLoginFragment", RouteMeta.build(RouteType.FRAGMENT, OtherLoginFragment.class, "/login/otherloginfragment", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/LOGIN/PhoneLoginFragment", RouteMeta.build(RouteType.FRAGMENT, PhoneLoginFragment.class, "/login/phoneloginfragment", "login", null, -1, Integer.MIN_VALUE));
    // WxCreateUserFragment comes from the set.wxcreate package, yet it is keyed under /LOGIN, so
    // it loads with the login group.
    atlas.put("/LOGIN/WxCreateUserFragment", RouteMeta.build(RouteType.FRAGMENT, WxCreateUserFragment.class, "/login/wxcreateuserfragment", "login", null, -1, Integer.MIN_VALUE));
  }
}
