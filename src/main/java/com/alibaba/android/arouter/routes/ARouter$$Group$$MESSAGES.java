/*
 * Registers nine message screens as FRAGMENT routes in the caller's map, under the MESSAGES key
 * prefix and the group messages. Five of them take no arguments and pass null. The other four
 * declare argument names with numeric type codes. loadInto keeps no state between calls.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelraren.zhushou.messages.MessagesFragment;
import com.pelraren.zhushou.messages.comment.CommentFragment;
import com.pelraren.zhushou.messages.contacts.AddressBookFragment;
import com.pelraren.zhushou.messages.follow.FollowFragment;
import com.pelraren.zhushou.messages.letter.LetterFragment;
import com.pelraren.zhushou.messages.letter.QMWebFragment;
import com.pelraren.zhushou.messages.letter.SystemMsgFragment;
import com.pelraren.zhushou.messages.like.LikeFragment;
import com.pelraren.zhushou.messages.violation.ViolationDetailFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$MESSAGES implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/MESSAGES/AddressBookFragment", RouteMeta.build(RouteType.FRAGMENT, AddressBookFragment.class, "/messages/addressbookfragment", "messages", null, -1, Integer.MIN_VALUE));
    atlas.put("/MESSAGES/CommentFragment", RouteMeta.build(RouteType.FRAGMENT, CommentFragment.class, "/messages/commentfragment", "messages", null, -1, Integer.MIN_VALUE));
    atlas.put("/MESSAGES/FollowFragment", RouteMeta.build(RouteType.FRAGMENT, FollowFragment.class, "/messages/followfragment", "messages", null, -1, Integer.MIN_VALUE));
    atlas.put("/MESSAGES/LetterFragment", RouteMeta.build(RouteType.FRAGMENT, LetterFragment.class, "/messages/letterfragment", "messages", null, -1, Integer.MIN_VALUE));
    atlas.put("/MESSAGES/LikeFragment", RouteMeta.build(RouteType.FRAGMENT, LikeFragment.class, "/messages/likefragment", "messages", null, -1, Integer.MIN_VALUE));
    // MessagesFragment takes one argument, pageIndex, at code 3, which differs from the code 8
    // used by title, url and batchNo in the entries below.
    atlas.put("/MESSAGES/MessagesFragment", RouteMeta.build(RouteType.FRAGMENT, MessagesFragment.class, "/messages/messagesfragment", "messages", new HashMap<String, Integer>() {{put("pageIndex", 3); }}, -1, Integer.MIN_VALUE));
    // The key QmWebFragment differs in case from the class QMWebFragment. Lookups match the key
    // text exactly, and the stored path lower-cases it to qmwebfragment. Its title and url
    // arguments have the same names and codes as the LAYOUT WebFragment route.
    atlas.put("/MESSAGES/QmWebFragment", RouteMeta.build(RouteType.FRAGMENT, QMWebFragment.class, "/messages/qmwebfragment", "messages", new HashMap<String, Integer>() {{put("title", 8); put("url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/MESSAGES/SystemMsgFragment", RouteMeta.build(RouteType.FRAGMENT, SystemMsgFragment.class, "/messages/systemmsgfragment", "messages", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
    // ViolationDetailFragment takes a single argument, batchNo, at code 8.
    atlas.put("/MESSAGES/ViolationDetailFragment", RouteMeta.build(RouteType.FRAGMENT, ViolationDetailFragment.class, "/messages/violationdetailfragment", "messages", new HashMap<String, Integer>() {{put("batchNo", 8); }}, -1, Integer.MIN_VALUE));
  }
}
