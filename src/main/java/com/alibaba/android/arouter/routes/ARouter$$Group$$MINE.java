/*
 * Registers ten MINE routes in the caller's map under the group mine, all of type FRAGMENT,
 * including AMapSelectDialog. Each argument map is a new anonymous HashMap, so no two entries
 * share a map instance even where their contents are equal.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelraren.zhushou.mine.MineFragment;
import com.pelraren.zhushou.mine.NoLoginFragment;
import com.pelraren.zhushou.mine.address.MineEditShopAddressFragment;
import com.pelraren.zhushou.mine.address.MineShopAddressFragment;
import com.pelraren.zhushou.mine.auth.AuthFragment;
import com.pelraren.zhushou.mine.follow.MineFansFragment;
import com.pelraren.zhushou.mine.follow.MineFollowFragment;
import com.pelraren.zhushou.mine.map.AMapFragment;
import com.pelraren.zhushou.mine.map.AMapSelectDialog;
import com.pelraren.zhushou.mine.offlinestore.MineOfflineStoreFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$MINE implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The MineAMapDialog key resolves to AMapSelectDialog. It declares the same three arguments as
    // MineAMapFragment below: lat and lng at code 7 and destination at code 8.
    atlas.put("/MINE/MineAMapDialog", RouteMeta.build(RouteType.FRAGMENT, AMapSelectDialog.class, "/mine/mineamapdialog", "mine", new HashMap<String, Integer>() {{put("lng", 7); put("destination", 8); put("lat", 7); }}, -1, Integer.MIN_VALUE));
    atlas.put("/MINE/MineAMapFragment", RouteMeta.build(RouteType.FRAGMENT, AMapFragment.class, "/mine/mineamapfragment", "mine", new HashMap<String, Integer>() {{put("lng", 7); put("destination", 8); put("lat", 7); }}, -1, Integer.MIN_VALUE));
    atlas.put("/MINE/MineAuthFragment", RouteMeta.build(RouteType.FRAGMENT, AuthFragment.class, "/mine/mineauthfragment", "mine", new HashMap<String, Integer>() {{put("code", 8); }}, -1, Integer.MIN_VALUE));
    // addressItem is the only argument across these groups with code 10. It sits beside the
    // isEditPage flag at code 0 and title at code 8.
    atlas.put("/MINE/MineEditShopAddressFragment", RouteMeta.build(RouteType.FRAGMENT, MineEditShopAddressFragment.class, "/mine/mineeditshopaddressfragment", "mine", new HashMap<String, Integer>() {{put("isEditPage", 0); put("addressItem", 10); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/MINE/MineFansFragment", RouteMeta.build(RouteType.FRAGMENT, MineFansFragment.class, "/mine/minefansfragment", "mine", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/MINE/MineFollowFragment", RouteMeta.build(RouteType.FRAGMENT, MineFollowFragment.class, "/mine/minefollowfragment", "mine", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/MINE/MineFragment", RouteMeta.build(RouteType.FRAGMENT, MineFragment.class, "/mine/minefragment", "mine", null, -1, Integer.MIN_VALUE));
    // NoLoginFragment is keyed as MineNoLoginFragment, so lookups must use that key, not the class
    // name.
    atlas.put("/MINE/MineNoLoginFragment", RouteMeta.build(RouteType.FRAGMENT, NoLoginFragment.class, "/mine/minenologinfragment", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/MINE/MineOfflineStoreFragment", RouteMeta.build(RouteType.FRAGMENT, MineOfflineStoreFragment.class, "/mine/mineofflinestorefragment", "mine", null, -1, Integer.MIN_VALUE));
    // MineShopAddressFragment declares no arguments, while the editing route above takes three.
    atlas.put("/MINE/MineShopAddressFragment", RouteMeta.build(RouteType.FRAGMENT, MineShopAddressFragment.class, "/mine/mineshopaddressfragment", "mine", null, -1, Integer.MIN_VALUE));
  }
}
