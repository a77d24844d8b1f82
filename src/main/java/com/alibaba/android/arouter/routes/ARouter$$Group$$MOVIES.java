/*
 * Fills the route table for the movie screens: loadInto puts one RouteMeta into the router's map
 * for each path key. Each RouteMeta names the fragment class to create, a lower-case path, the
 * group 'movies' and the typed arguments that route reads. The router calls loadInto when the
 * group is first needed and then resolves navigation against the filled map, so this class keeps
 * no state of its own. Every entry here is a FRAGMENT route with priority -1 and extras
 * Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelraren.zhushou.movies.MoreFilterFragment;
import com.pelraren.zhushou.movies.MovieCollect.MovieCollectFragment;
import com.pelraren.zhushou.movies.MovieCollect.MovieCollectHaveSeenListFragment;
import com.pelraren.zhushou.movies.MovieCollect.MovieCollectListFragment;
import com.pelraren.zhushou.movies.MovieCollect.MovieCollectMenuDialog;
import com.pelraren.zhushou.movies.MoviesClassificationFragment;
import com.pelraren.zhushou.movies.MoviesFilterFragment;
import com.pelraren.zhushou.movies.MoviesFragment;
import com.pelraren.zhushou.movies.MoviesSelectedFragment;
import com.pelraren.zhushou.movies.detail.MovePlaySourceFragment;
import com.pelraren.zhushou.movies.detail.MovieDetailFragment;
import com.pelraren.zhushou.movies.gmax.GmaxCloudClassifyFragment;
import com.pelraren.zhushou.movies.gmax.GmaxDeviceSelectDialog;
import com.pelraren.zhushou.movies.gmax.GmaxHelpFragment;
import com.pelraren.zhushou.movies.gmax.GmaxLocalFragment;
import com.pelraren.zhushou.movies.gmax.GmaxMainFragment;
import com.pelraren.zhushou.movies.gmax.GmaxMovieDetailFragment;
import com.pelraren.zhushou.movies.gmax.GmaxSelectedFragment;
import com.pelraren.zhushou.movies.gmax.SwitchDeviceFragment;
import com.pelraren.zhushou.movies.search.SearchHistoryFragment;
import com.pelraren.zhushou.movies.search.SearchNameFragment;
import com.pelraren.zhushou.movies.search.SearchPrefixNameFragment;
import com.pelraren.zhushou.movies.search.SearchWordFragment;
import com.pelraren.zhushou.movies.search.empty.SearchEmptyFragment;
import com.pelraren.zhushou.movies.toplist.TopListFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$MOVIES implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The param map tells the router how to read each named argument from a navigation request. In
    // the library's TypeKind order 8 is String, 3 is int and 0 is boolean, so typeName and jumpUrl
    // are strings and typeId is an int. Lookups use the map key as written,
    // '/MOVIES/GmaxCloudClassifyFragment', while the RouteMeta itself stores
    // '/movies/gmaxcloudclassifyfragment'.
    atlas.put("/MOVIES/GmaxCloudClassifyFragment", RouteMeta.build(RouteType.FRAGMENT, GmaxCloudClassifyFragment.class, "/movies/gmaxcloudclassifyfragment", "movies", new HashMap<String, Integer>() {{put("typeName", 8); put("typeId", 3); put("jumpUrl", 8); }}, -1, Integer.MIN_VALUE));
    // A null param map means this route declares no typed arguments. A dialog class registered as
    // FRAGMENT is only instantiated by the router, and showing it is left to the caller.
    atlas.put("/MOVIES/GmaxDeviceSelectDialog", RouteMeta.build(RouteType.FRAGMENT, GmaxDeviceSelectDialog.class, "/movies/gmaxdeviceselectdialog", "movies", null, -1, Integer.MIN_VALUE));
    atlas.put("/MOVIES/GmaxHelpFragment", RouteMeta.build(RouteType.FRAGMENT, GmaxHelpFragment.class, "/movies/gmaxhelpfragment", "movies", null, -1, Integer.MIN_VALUE));
    atlas.put("/MOVIES/GmaxLocalFragment", RouteMeta.build(RouteType.FRAGMENT, GmaxLocalFragment.class, "/movies/gmaxlocalfragment", "movies", null, -1, Integer.MIN_VALUE));
    atlas.put("/MOVIES/GmaxSelectedFragment", RouteMeta.build(RouteType.FRAGMENT, GmaxSelectedFragment.class, "/movies/gmaxselectedfragment", "movies", null, -1, Integer.MIN_VALUE));
    atlas.put("/MOVIES/MoreFilterFragment", RouteMeta.build(RouteType.FRAGMENT, MoreFilterFragment.class, "/movies/morefilterfragment", "movies", null, -1, Integer.MIN_VALUE));
    atlas.put("/MOVIES/MovieCollectFragment", RouteMeta.build(RouteType.FRAGMENT, MovieCollectFragment.class, "/movies/moviecollectfragment", "movies", null, -1, Integer.MIN_VALUE));
    // The key spells 'Haveseen' with a lower-case s while the class is
    // MovieCollectHaveSeenListFragment, so callers must use the key text exactly.
    atlas.put("/MOVIES/MovieCollectHaveseenListFragment", RouteMeta.build(RouteType.FRAGMENT, MovieCollectHaveSeenListFragment.class, "/movies/moviecollecthaveseenlistfragment", "movies", null, -1, Integer.MIN_VALUE));
    atlas.put("/MOVIES/MovieCollectListFragment", RouteMeta.build(RouteType.FRAGMENT, MovieCollectListFragment.class, "/movies/moviecollectlistfragment", "movies", null, -1, Integer.MIN_VALUE));
    // Here 'type' is declared as an int argument (code 3).
    atlas.put("/MOVIES/MovieCollectMenuDialog", RouteMeta.build(RouteType.FRAGMENT, MovieCollectMenuDialog.class, "/movies/moviecollectmenudialog", "movies", new HashMap<String, Integer>() {{put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/MOVIES/MoviesClassificationFragment", RouteMeta.build(RouteType.FRAGMENT, MoviesClassificationFragment.class, "/movies/moviesclassificationfragment", "movies", new HashMap<String, Integer>() {{put("position", 3); }}, -1, Integer.MIN_VALUE));
    // The key says MoviesDetailFragment, but the entry creates MovieDetailFragment. gmId is a
    // String and fromH5 is a boolean (code 0).
    atlas.put("/MOVIES/MoviesDetailFragment", RouteMeta.build(RouteType.FRAGMENT, MovieDetailFragment.class, "/movies/moviesdetailfragment", "movies", new HashMap<String, Integer>() {{put("gmId", 8); put("fromH5", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/MOVIES/MoviesFilterFragment", RouteMeta.build(RouteType.FRAGMENT, MoviesFilterFragment.class, "/movies/moviesfilterfragment", "movies", new HashMap<String, Integer>() {{put("position", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/MOVIES/MoviesFragment", RouteMeta.build(RouteType.FRAGMENT, MoviesFragment.class, "/movies/moviesfragment", "movies", null, -1, Integer.MIN_VALUE));
    // gmId is a String here as well, so the same value type serves both detail routes.
    atlas.put("/MOVIES/MoviesGmaxDetailFragment", RouteMeta.build(RouteType.FRAGMENT, GmaxMovieDetailFragment.class, "/movies/moviesgmaxdetailfragment", "movies", new HashMap<String, Integer>() {{put("gmId", 8); }}, -1, Integer.MIN_VALUE));
    // The route key MoviesGmaxFragment resolves to GmaxMainFragment, which takes pageId as an int.
    atlas.put("/MOVIES/MoviesGmaxFragment", RouteMeta.build(RouteType.FRAGMENT, GmaxMainFragment.class, "/movies/moviesgmaxfragment", "movies", new HashMap<String, Integer>() {{put("pageId", 3); }}, -1, Integer.MIN_VALUE));
    // MovePlaySourceFragment is reached through the key MoviesPlaySourceFragment.
    // iscollectfragment is declared as a boolean.
    atlas.put("/MOVIES/MoviesPlaySourceFragment", RouteMeta.build(RouteType.FRAGMENT, MovePlaySourceFragment.class, "/movies/moviesplaysourcefragment", "movies", new HashMap<String, Integer>() {{put("gmId", 8); put("iscollectfragment", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/MOVIES/MoviesSearchWordFragment", RouteMeta.build(RouteType.FRAGMENT, SearchWordFragment.class, "/movies/moviessearchwordfragment", "movies", null, -1, Integer.MIN_VALUE));
    atlas.put("/MOVIES/MoviesSelectedFragment", RouteMeta.build(RouteType.FRAGMENT, MoviesSelectedFragment.class, "/movies/moviesselectedfragment", "movies", null, -1, Integer.MIN_VALUE));
    // specialTopicId is declared as a String argument, not a number.
    atlas.put("/MOVIES/MoviesTopListFragment", RouteMeta.build(RouteType.FRAGMENT, TopListFragment.class, "/movies/moviestoplistfragment", "movies", new HashMap<String, Integer>() {{put("specialTopicId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/MOVIES/SearchEmptyFragment", RouteMeta.build(RouteType.FRAGMENT, SearchEmptyFragment.class, "/movies/searchemptyfragment", "movies", null, -1, Integer.MIN_VALUE));
    atlas.put("/MOVIES/SearchHistoryFragment", RouteMeta.build(RouteType.FRAGMENT, SearchHistoryFragment.class, "/movies/searchhistoryfragment", "movies", null, -1, Integer.MIN_VALUE));
    atlas.put("/MOVIES/SearchNameFragment", RouteMeta.build(RouteType.FRAGMENT, SearchNameFragment.class, "/movies/searchnamefragment", "movies", null, -1, Integer.MIN_VALUE));
    atlas.put("/MOVIES/SearchPrefixNameFragment", RouteMeta.build(RouteType.FRAGMENT, SearchPrefixNameFragment.class, "/movies/searchprefixnamefragment", "movies", null, -1, Integer.MIN_VALUE));
    // Map.put replaces the value on a repeated key, so a second entry with the same path would
    // silently drop the earlier route. Every key in this table is distinct.
    atlas.put("/MOVIES/SwitchDeviceFragment", RouteMeta.build(RouteType.FRAGMENT, SwitchDeviceFragment.class, "/movies/switchdevicefragment", "movies", null, -1, Integer.MIN_VALUE));
  }
}
