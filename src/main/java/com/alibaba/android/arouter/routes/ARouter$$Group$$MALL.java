/*
 * Adds the single MALL route to the caller's map: a FRAGMENT entry for MallFragment in the group
 * mall, with no declared arguments.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelraren.zhushou.mall.MallFragment;

import java.util.Map;

public class ARouter$$Group$$MALL implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/MALL/MallFragment", RouteMeta.build(RouteType.FRAGMENT, MallFragment.class, "/mall/mallfragment", "mall", null, -1, Integer.MIN_VALUE));
  }
}
