package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Maps group names to their loaders, so the MOVIES routes are loaded only on the first
 * navigation into that group.
 */
public class ARouter$$Root$$businessmovies implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("MOVIES", ARouter$$Group$$MOVIES.class);
  }
}
