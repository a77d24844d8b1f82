package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Maps group names to their loaders, so the MINE routes are loaded only on the first
 * navigation into that group.
 */
public class ARouter$$Root$$businessmine implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("MINE", ARouter$$Group$$MINE.class);
  }
}
