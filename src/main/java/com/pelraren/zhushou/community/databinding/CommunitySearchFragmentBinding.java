/*
 * Binds the community search screen: a LinearLayout root with thirteen children found by id. These
 * are an EditText, an IconFontTextView, two TextViews, a FlowLayout, two RecyclerViews, four
 * LinearLayouts and two FrameLayouts. inflate creates the tree and passes its root to bind. bind
 * fetches the children in field order and either constructs the holder or throws a
 * NullPointerException naming the first absent id. The result keeps final, non-null references to
 * each view, so its user can toggle visibility, read input and attach adapters without lookups of
 * its own.
 */
package com.pelraren.zhushou.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.frame.base.widget.IconFontTextView;
import com.pelraren.layout.zhushou.widget.tag.FlowLayout;
import com.pelraren.zhushou.community.R;

public final class CommunitySearchFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout defaultContent;

  @NonNull
  public final TextView finish;

  @NonNull
  public final TextView historyDelete;

  /**
   * FlowLayout and IconFontTextView are the app's own widget classes. The assignment in bind casts
   * the lookup result, so the layout must declare these classes, or subclasses of them, at these
   * ids; otherwise bind fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final FlowLayout historyList;

  @NonNull
  public final FrameLayout historyTitle;

  @NonNull
  public final IconFontTextView searchClear;

  @NonNull
  public final LinearLayout searchEmpty;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final RecyclerView topicList;

  @NonNull
  public final LinearLayout topicMore;

  @NonNull
  public final FrameLayout topicTitle;

  /**
   * Private, so construction goes only through bind. With several LinearLayout, FrameLayout and
   * RecyclerView parameters, a reordered argument would compile yet bind one view under another's
   * name.
   */
  private CommunitySearchFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout defaultContent, @NonNull TextView finish,
      @NonNull TextView historyDelete, @NonNull FlowLayout historyList,
      @NonNull FrameLayout historyTitle, @NonNull IconFontTextView searchClear,
      @NonNull LinearLayout searchEmpty, @NonNull EditText searchEt,
      @NonNull LinearLayout searchLayout, @NonNull RecyclerView searchList,
      @NonNull RecyclerView topicList, @NonNull LinearLayout topicMore,
      @NonNull FrameLayout topicTitle) {
    this.rootView = rootView;
    this.defaultContent = defaultContent;
    this.finish = finish;
    this.historyDelete = historyDelete;
    this.historyList = historyList;
    this.historyTitle = historyTitle;
    this.searchClear = searchClear;
    this.searchEmpty = searchEmpty;
    this.searchEt = searchEt;
    this.searchLayout = searchLayout;
    this.searchList = searchList;
    this.topicList = topicList;
    this.topicMore = topicMore;
    this.topicTitle = topicTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunitySearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitySearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflated root; the actual add happens below, and
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.community_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitySearchFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Each failing check breaks out to the one error path below, so the thirteen lookups share a
    // single throw.
    missingId: {
      id = R.id.default_content;
      LinearLayout defaultContent = ViewBindings.findChildViewById(rootView, id);
      if (defaultContent == null) {
        break missingId;
      }

      id = R.id.finish;
      TextView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.history_delete;
      TextView historyDelete = ViewBindings.findChildViewById(rootView, id);
      if (historyDelete == null) {
        break missingId;
      }

      id = R.id.history_list;
      FlowLayout historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.history_title;
      FrameLayout historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.search_clear;
      IconFontTextView searchClear = ViewBindings.findChildViewById(rootView, id);
      if (searchClear == null) {
        break missingId;
      }

      id = R.id.search_empty;
      LinearLayout searchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (searchEmpty == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // searchList and topicList are both RecyclerViews. Only their ids tell them apart, so
      // exchanging the two ids in the layout would still bind without error, with each field
      // pointing at the other list.
      id = R.id.search_list;
      RecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.topic_list;
      RecyclerView topicList = ViewBindings.findChildViewById(rootView, id);
      if (topicList == null) {
        break missingId;
      }

      id = R.id.topic_more;
      LinearLayout topicMore = ViewBindings.findChildViewById(rootView, id);
      if (topicMore == null) {
        break missingId;
      }

      id = R.id.topic_title;
      FrameLayout topicTitle = ViewBindings.findChildViewById(rootView, id);
      if (topicTitle == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; a different root type throws ClassCastException
      // after every child was found.
      return new CommunitySearchFragmentBinding((LinearLayout) rootView, defaultContent, finish,
          historyDelete, historyList, historyTitle, searchClear, searchEmpty, searchEt,
          searchLayout, searchList, topicList, topicMore, topicTitle);
    }
    // For example, if history_list is absent, default_content through history_delete have already
    // been found, id holds R.id.history_list, and the views after it are never looked up; the
    // message gives that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
