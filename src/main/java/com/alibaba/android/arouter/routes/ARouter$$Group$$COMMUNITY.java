/*
 * Registers the twelve community screens with ARouter by filling a map that the caller passes in,
 * keyed by route path. loadInto keeps no state and only adds entries, so a second call overwrites
 * each key with an equal entry. Every entry is a FRAGMENT route. Its stored path and group are the
 * lower-cased forms of the key, while the map key keeps the upper-case COMMUNITY prefix.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelraren.zhushou.community.CommunityFragment;
import com.pelraren.zhushou.community.guide.GuideFragment;
import com.pelraren.zhushou.community.hot.HotFragment;
import com.pelraren.zhushou.community.hot.HotFragmentV2;
import com.pelraren.zhushou.community.light.LightFragment;
import com.pelraren.zhushou.community.news.NewsFragment;
import com.pelraren.zhushou.community.publish.AddTopicFragment;
import com.pelraren.zhushou.community.publish.PublishDynamicFragment;
import com.pelraren.zhushou.community.publish.PublishStateFragment;
import com.pelraren.zhushou.community.publish.VideoCoverDialog;
import com.pelraren.zhushou.community.publish.WriteArticleFragment;
import com.pelraren.zhushou.community.search.SearchFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$COMMUNITY implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/COMMUNITY/AddTopicFragment", RouteMeta.build(RouteType.FRAGMENT, AddTopicFragment.class, "/community/addtopicfragment", "community", null, -1, Integer.MIN_VALUE));
    atlas.put("/COMMUNITY/CommunityFragment", RouteMeta.build(RouteType.FRAGMENT, CommunityFragment.class, "/community/communityfragment", "community", null, -1, Integer.MIN_VALUE));
    // The key reads GuidFragment while the class is GuideFragment. Lookups match this exact key
    // text, so callers must pass it as written. The argument map is its own anonymous HashMap with
    // one name, viewId, at type code 3, the same code LightFragment uses for its viewId.
    atlas.put("/COMMUNITY/GuidFragment", RouteMeta.build(RouteType.FRAGMENT, GuideFragment.class, "/community/guidfragment", "community", new HashMap<String, Integer>() {{put("viewId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/COMMUNITY/HotFragment", RouteMeta.build(RouteType.FRAGMENT, HotFragment.class, "/community/hotfragment", "community", null, -1, Integer.MIN_VALUE));
    atlas.put("/COMMUNITY/HotFragmentV2", RouteMeta.build(RouteType.FRAGMENT, HotFragmentV2.class, "/community/hotfragmentv2", "community", null, -1, Integer.MIN_VALUE));
    atlas.put("/COMMUNITY/LightFragment", RouteMeta.build(RouteType.FRAGMENT, LightFragment.class, "/community/lightfragment", "community", new HashMap<String, Integer>() {{put("viewId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/COMMUNITY/NewsFragment", RouteMeta.build(RouteType.FRAGMENT, NewsFragment.class, "/community/newsfragment", "community", null, -1, Integer.MIN_VALUE));
    // PublishDynamicFragment and WriteArticleFragment declare the same two arguments, data and
    // articleData, both at code 8. Each put builds a separate map instance, so renaming an
    // argument for one screen means editing that screen's own map.
    atlas.put("/COMMUNITY/PublishDynamicFragment", RouteMeta.build(RouteType.FRAGMENT, PublishDynamicFragment.class, "/community/publishdynamicfragment", "community", new HashMap<String, Integer>() {{put("data", 8); put("articleData", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/COMMUNITY/PublishStateFragment", RouteMeta.build(RouteType.FRAGMENT, PublishStateFragment.class, "/community/publishstatefragment", "community", null, -1, Integer.MIN_VALUE));
    atlas.put("/COMMUNITY/SearchFragment", RouteMeta.build(RouteType.FRAGMENT, SearchFragment.class, "/community/searchfragment", "community", null, -1, Integer.MIN_VALUE));
    // VideoCoverDialog is registered as RouteType.FRAGMENT like every other entry in this group,
    // so it is resolved the same way as the fragment screens.
    atlas.put("/COMMUNITY/VideoCoverDialog", RouteMeta.build(RouteType.FRAGMENT, VideoCoverDialog.class, "/community/videocoverdialog", "community", null, -1, Integer.MIN_VALUE));
    atlas.put("/COMMUNITY/WriteArticleFragment", RouteMeta.build(RouteType.FRAGMENT, WriteArticleFragment.class, "/community/writearticlefragment", "community", new HashMap<String, Integer>() {{put("data", 8); put("articleData", 8); }}, -1, Integer.MIN_VALUE));
  }
}
