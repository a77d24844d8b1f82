/*
 * Gives typed access to the six required child views of the movies_search_history_fragment layout,
 * which has a NestedScrollView root. The two FlowLayout fields come from another package's widget
 * type, and bind requires the views at those ids to be of that class. inflate builds the tree and
 * passes its root to bind. bind resolves the ids in order and throws at the first absent one,
 * naming it, so the constructor only receives non-null views.
 */
package com.pelraren.zhushou.movies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.layout.zhushou.widget.tag.FlowLayout;
import com.pelraren.zhushou.movies.R;

public final class MoviesSearchHistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView clearHistory;

  @NonNull
  public final FlowLayout historyList;

  @NonNull
  public final FlowLayout recommendList;

  @NonNull
  public final TextView searchHistory;

  @NonNull
  public final ConstraintLayout searchHistoryGroup;

  @NonNull
  public final TextView searchRecommend;

  /**
   * historyList and recommendList are adjacent parameters of the same FlowLayout type, so swapping
   * them in the call from bind would compile yet bind each field to the other view.
   */
  private MoviesSearchHistoryFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView clearHistory, @NonNull FlowLayout historyList,
      @NonNull FlowLayout recommendList, @NonNull TextView searchHistory,
      @NonNull ConstraintLayout searchHistoryGroup, @NonNull TextView searchRecommend) {
    this.rootView = rootView;
    this.clearHistory = clearHistory;
    this.historyList = historyList;
    this.recommendList = recommendList;
    this.searchHistory = searchHistory;
    this.searchHistoryGroup = searchHistoryGroup;
    this.searchRecommend = searchRecommend;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MoviesSearchHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoviesSearchHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.movies_search_history_fragment, parent, false);
    // Attaching is done here rather than by the inflater, so the inflater still returns the
    // NestedScrollView root. A null parent with the flag set makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoviesSearchHistoryFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // For example, if clear_history and history_list are found but recommend_list is not, the
    // break carries R.id.recommend_list, the three later lookups are skipped, and the error names
    // recommend_list.
    missingId: {
      id = R.id.clear_history;
      TextView clearHistory = ViewBindings.findChildViewById(rootView, id);
      if (clearHistory == null) {
        break missingId;
      }

      id = R.id.history_list;
      // The view at this id must be a FlowLayout from the imported package; a view with the same
      // id but another class fails this assignment with a ClassCastException.
      FlowLayout historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.recommend_list;
      FlowLayout recommendList = ViewBindings.findChildViewById(rootView, id);
      if (recommendList == null) {
        break missingId;
      }

      id = R.id.search_history;
      TextView searchHistory = ViewBindings.findChildViewById(rootView, id);
      if (searchHistory == null) {
        break missingId;
      }

      id = R.id.search_history_group;
      ConstraintLayout searchHistoryGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryGroup == null) {
        break missingId;
      }

      id = R.id.search_recommend;
      TextView searchRecommend = ViewBindings.findChildViewById(rootView, id);
      if (searchRecommend == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed. The cast requires the layout root to be a
      // NestedScrollView, matching getRoot.
      return new MoviesSearchHistoryFragmentBinding((NestedScrollView) rootView, clearHistory,
          historyList, recommendList, searchHistory, searchHistoryGroup, searchRecommend);
    }
    // Converts the failed id into its full resource name; this throws Resources.NotFoundException
    // if rootView's resources do not contain it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
