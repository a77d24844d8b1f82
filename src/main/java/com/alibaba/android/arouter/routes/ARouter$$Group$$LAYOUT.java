/*
 * Registers ten shared screens and dialogs as FRAGMENT routes in the caller's map, keyed by
 * /LAYOUT paths whose lower-cased form becomes each stored path, with the group layout. Routes
 * that take arguments carry a map from argument name to numeric type code. Across this group,
 * title is always code 8, and the flag-like names such as isDark, needIntercept and canCancel
 * always use code 0.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelraren.layout.zhushou.AlertDialogFragment;
import com.pelraren.layout.zhushou.AppUpdateDialog;
import com.pelraren.layout.zhushou.EditValueFragment;
import com.pelraren.layout.zhushou.InviteCommentDialog;
import com.pelraren.layout.zhushou.LoadingDialogFragment;
import com.pelraren.layout.zhushou.PermissionListFragment;
import com.pelraren.layout.zhushou.ScanQrFragment;
import com.pelraren.layout.zhushou.ScanQrWithoutToolBarFragment;
import com.pelraren.layout.zhushou.ShareWeChatDialog;
import com.pelraren.layout.zhushou.WebFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$LAYOUT implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // AlertDialogFragment takes six arguments. Its anonymous HashMap is filled in an initializer
    // block, and the order of those puts has no effect on lookups by name.
    atlas.put("/LAYOUT/AlertDialogFragment", RouteMeta.build(RouteType.FRAGMENT, AlertDialogFragment.class, "/layout/alertdialogfragment", "layout", new HashMap<String, Integer>() {{put("cancel", 8); put("isRightSureRed", 0); put("isLeftSure", 0); put("sure", 8); put("title", 8); put("desc", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/LAYOUT/AppUpdateDialog", RouteMeta.build(RouteType.FRAGMENT, AppUpdateDialog.class, "/layout/appupdatedialog", "layout", null, -1, Integer.MIN_VALUE));
    atlas.put("/LAYOUT/EditValueFragment", RouteMeta.build(RouteType.FRAGMENT, EditValueFragment.class, "/layout/editvaluefragment", "layout", new HashMap<String, Integer>() {{put("tag", 3); put("title", 8); put("value", 8); put("maxLength", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/LAYOUT/InviteCommentDialog", RouteMeta.build(RouteType.FRAGMENT, InviteCommentDialog.class, "/layout/invitecommentdialog", "layout", null, -1, Integer.MIN_VALUE));
    atlas.put("/LAYOUT/LoadingDialogFragment", RouteMeta.build(RouteType.FRAGMENT, LoadingDialogFragment.class, "/layout/loadingdialogfragment", "layout", new HashMap<String, Integer>() {{put("title", 8); put("canCancel", 0); }}, -1, Integer.MIN_VALUE));
    // permissions is the only argument in this group with code 9, which sets it apart from the
    // code-8 title beside it.
    atlas.put("/LAYOUT/PermissionListFragment", RouteMeta.build(RouteType.FRAGMENT, PermissionListFragment.class, "/layout/permissionlistfragment", "layout", new HashMap<String, Integer>() {{put("permissions", 9); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/LAYOUT/ScanQrFragment", RouteMeta.build(RouteType.FRAGMENT, ScanQrFragment.class, "/layout/scanqrfragment", "layout", new HashMap<String, Integer>() {{put("needIntercept", 0); put("isBlueNetworking", 0); }}, -1, Integer.MIN_VALUE));
    // The key spells ScanQrWithoutToolBackFragment while the class is
    // ScanQrWithoutToolBarFragment. Lookups go by the key text, and the lower-cased path keeps the
    // same spelling. The route shares needIntercept with ScanQrFragment and adds tipText and
    // currentIndex.
    atlas.put("/LAYOUT/ScanQrWithoutToolBackFragment", RouteMeta.build(RouteType.FRAGMENT, ScanQrWithoutToolBarFragment.class, "/layout/scanqrwithouttoolbackfragment", "layout", new HashMap<String, Integer>() {{put("needIntercept", 0); put("tipText", 8); put("currentIndex", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/LAYOUT/ShareWeChatDialog", RouteMeta.build(RouteType.FRAGMENT, ShareWeChatDialog.class, "/layout/sharewechatdialog", "layout", null, -1, Integer.MIN_VALUE));
    // WebFragment declares the most arguments in this group, seven in all: url and title at code
    // 8, and the other five flags at code 0.
    atlas.put("/LAYOUT/WebFragment", RouteMeta.build(RouteType.FRAGMENT, WebFragment.class, "/layout/webfragment", "layout", new HashMap<String, Integer>() {{put("isDark", 0); put("showToolBar", 0); put("isFinishActivity", 0); put("isInsetsSystemWindow", 0); put("title", 8); put("isFixed", 0); put("url", 8); }}, -1, Integer.MIN_VALUE));
  }
}
