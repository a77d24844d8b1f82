/*
 * Adds the two MAIN routes to the caller's map, one ACTIVITY route and one FRAGMENT route, both in
 * the group main.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelraren.superapp.app.MyPandoraEntryActivity;
import com.pelraren.zhushou.main.MainFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$MAIN implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The MainActivity key resolves to MyPandoraEntryActivity, and its one argument, adUrl, has
    // code 8.
    atlas.put("/MAIN/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MyPandoraEntryActivity.class, "/main/mainactivity", "main", new HashMap<String, Integer>() {{put("adUrl", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/MAIN/MainFragment", RouteMeta.build(RouteType.FRAGMENT, MainFragment.class, "/main/mainfragment", "main", null, -1, Integer.MIN_VALUE));
  }
}
