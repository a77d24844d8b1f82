/*
 * Fills the settings route table: loadInto adds one RouteMeta per path key to the map the router
 * passes in. Each entry gives the target class, a lower-case path, the group 'set' and the typed
 * arguments that route reads. All entries except SetActivity are FRAGMENT routes, so navigation
 * yields a new instance. SetActivity is registered as ACTIVITY and is started instead. All entries
 * share priority -1 and extras Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelraren.zhushou.devices.bindingdialog.BinDingLoadingDialog;
import com.pelraren.zhushou.devices.perfectinformation.PerfectInformationFragment;
import com.pelraren.zhushou.set.SetActivity;
import com.pelraren.zhushou.set.about.AboutFragment;
import com.pelraren.zhushou.set.account.AccountFragment;
import com.pelraren.zhushou.set.create.CreateUserFragment;
import com.pelraren.zhushou.set.help.HelpFragment;
import com.pelraren.zhushou.set.info.ImprovePersonalInformationFragment;
import com.pelraren.zhushou.set.main.SetEvtFragment;
import com.pelraren.zhushou.set.main.SetFragment;
import com.pelraren.zhushou.set.perfectinformation.BindingSuccessFragment;
import com.pelraren.zhushou.set.privacy.PointsDialog;
import com.pelraren.zhushou.set.privacy.PointsFragment;
import com.pelraren.zhushou.set.privacy.PrivacyFragment;
import com.pelraren.zhushou.set.question.QuestionFragment;
import com.pelraren.zhushou.set.user.EditTagsFragment;
import com.pelraren.zhushou.set.user.UserDeviceFragment;
import com.pelraren.zhushou.set.user.UserFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$SET implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // title is a String argument (code 8). Most routes in this group declare it, so a caller can
    // pass the same key to each of them.
    atlas.put("/SET/AboutFragment", RouteMeta.build(RouteType.FRAGMENT, AboutFragment.class, "/set/aboutfragment", "set", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/SET/AccountFragment", RouteMeta.build(RouteType.FRAGMENT, AccountFragment.class, "/set/accountfragment", "set", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
    // The key spells 'BinDing' while the class is BindingSuccessFragment. Lookups go by the key,
    // so callers must keep that spelling.
    atlas.put("/SET/BinDingSuccessFragment", RouteMeta.build(RouteType.FRAGMENT, BindingSuccessFragment.class, "/set/bindingsuccessfragment", "set", null, -1, Integer.MIN_VALUE));
    // The key BindingLoadDialog maps to the class BinDingLoadingDialog, the reverse capitalization
    // of the entry above. It takes imageUrl as a String.
    atlas.put("/SET/BindingLoadDialog", RouteMeta.build(RouteType.FRAGMENT, BinDingLoadingDialog.class, "/set/bindingloaddialog", "set", new HashMap<String, Integer>() {{put("imageUrl", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/SET/CreateUserFragment", RouteMeta.build(RouteType.FRAGMENT, CreateUserFragment.class, "/set/createuserfragment", "set", null, -1, Integer.MIN_VALUE));
    atlas.put("/SET/EditTagsFragment", RouteMeta.build(RouteType.FRAGMENT, EditTagsFragment.class, "/set/edittagsfragment", "set", new HashMap<String, Integer>() {{put("fieldCode", 8); put("title", 8); put("tips", 8); }}, -1, Integer.MIN_VALUE));
    // The key EvtDialogFragment opens SetEvtFragment, so the class name alone does not find this
    // route.
    atlas.put("/SET/EvtDialogFragment", RouteMeta.build(RouteType.FRAGMENT, SetEvtFragment.class, "/set/evtdialogfragment", "set", null, -1, Integer.MIN_VALUE));
    atlas.put("/SET/HelpFragment", RouteMeta.build(RouteType.FRAGMENT, HelpFragment.class, "/set/helpfragment", "set", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/SET/ImprovePersonalInformationFragment", RouteMeta.build(RouteType.FRAGMENT, ImprovePersonalInformationFragment.class, "/set/improvepersonalinformationfragment", "set", null, -1, Integer.MIN_VALUE));
    // PerfectInformationFragment lives in a devices package but is registered under the group
    // 'set', so lookups for it go through this table.
    atlas.put("/SET/PerfectInformationFragment", RouteMeta.build(RouteType.FRAGMENT, PerfectInformationFragment.class, "/set/perfectinformationfragment", "set", null, -1, Integer.MIN_VALUE));
    atlas.put("/SET/PointsDialogFragment", RouteMeta.build(RouteType.FRAGMENT, PointsDialog.class, "/set/pointsdialogfragment", "set", null, -1, Integer.MIN_VALUE));
    // PointsFragment reads four arguments: prevPath, configNo and title as Strings, and checked as
    // a boolean (code 0).
    atlas.put("/SET/PointsFragment", RouteMeta.build(RouteType.FRAGMENT, PointsFragment.class, "/set/pointsfragment", "set", new HashMap<String, Integer>() {{put("prevPath", 8); put("configNo", 8); put("checked", 0); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/SET/PrivacyFragment", RouteMeta.build(RouteType.FRAGMENT, PrivacyFragment.class, "/set/privacyfragment", "set", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/SET/QuestionFragment", RouteMeta.build(RouteType.FRAGMENT, QuestionFragment.class, "/set/questionfragment", "set", new HashMap<String, Integer>() {{put("title", 8); put("info", 8); }}, -1, Integer.MIN_VALUE));
    // This is the only ACTIVITY route in the group. Navigating here starts SetActivity rather than
    // returning a fragment object.
    atlas.put("/SET/SetActivity", RouteMeta.build(RouteType.ACTIVITY, SetActivity.class, "/set/setactivity", "set", null, -1, Integer.MIN_VALUE));
    atlas.put("/SET/SetFragment", RouteMeta.build(RouteType.FRAGMENT, SetFragment.class, "/set/setfragment", "set", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
    // fieldCode and title are both Strings, the same names and types that EditTagsFragment
    // declares.
    atlas.put("/SET/UserDeviceFragment", RouteMeta.build(RouteType.FRAGMENT, UserDeviceFragment.class, "/set/userdevicefragment", "set", new HashMap<String, Integer>() {{put("fieldCode", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/SET/UserFragment", RouteMeta.build(RouteType.FRAGMENT, UserFragment.class, "/set/userfragment", "set", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
  }
}
