/*
 * Inflates or wraps the movies_fragment layout and hands out typed references to its root
 * LinearLayout and thirty named child views. Both inflate overloads end in bind, which looks up
 * each child by resource id in a fixed order and builds the binding only once every lookup has
 * succeeded; the private constructor just stores the results. If any lookup returns null, bind
 * turns that id into its resource name and throws NullPointerException, so a caller never receives
 * a partly filled binding.
 */
package com.pelraren.zhushou.movies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pelraren.banner.BannerViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelraren.zhushou.movies.R;

public final class MoviesFragmentBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; it comes from the View passed to bind and is cast to
   * LinearLayout only after all child lookups succeed, so a layout with a different root type
   * fails at that cast rather than during the lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup in bind.
   */
  @NonNull
  public final View TagSelectline;

  @NonNull
  public final ImageView allImg;

  @NonNull
  public final TextView allMoviesList;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final LinearLayout collapseGroup;

  @NonNull
  public final FrameLayout emptyFragmentGroup;

  @NonNull
  public final ImageView favorites;

  @NonNull
  public final RelativeLayout filtTwoType;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView gridGmax;

  @NonNull
  public final RecyclerView gridHot;

  @NonNull
  public final RecyclerView gridSelect;

  @NonNull
  public final TextView hotTitle;

  @NonNull
  public final RecyclerView kindResGrid;

  @NonNull
  public final TextView lineEnd;

  @NonNull
  public final ImageView moreImg;

  @NonNull
  public final TextView moreTxt;

  /**
   * Same BannerViewPager type as searchTextBanner; the two are told apart only by their ids.
   */
  @NonNull
  public final BannerViewPager movieBanner;

  @NonNull
  public final TextView movieFiltTitle;

  @NonNull
  public final RecyclerView movieResGrid;

  @NonNull
  public final RecyclerView movieResultList;

  @NonNull
  public final TextView movieSelectTitle;

  @NonNull
  public final NestedScrollView moviesCollect;

  @NonNull
  public final ConstraintLayout noResult;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Held as a plain View like TagSelectline, so callers must cast it themselves if they need a
   * narrower type.
   */
  @NonNull
  public final View searchGroup;

  @NonNull
  public final BannerViewPager searchTextBanner;

  @NonNull
  public final RelativeLayout selectTitleLine;

  @NonNull
  public final TextView tagCurrselect;

  private MoviesFragmentBinding(@NonNull LinearLayout rootView, @NonNull View TagSelectline,
      @NonNull ImageView allImg, @NonNull TextView allMoviesList, @NonNull AppBarLayout appBarLayout,
      @NonNull TextView bannerTitle, @NonNull LinearLayout collapseGroup,
      @NonNull FrameLayout emptyFragmentGroup, @NonNull ImageView favorites,
      @NonNull RelativeLayout filtTwoType, @NonNull FrameLayout frameLayout,
      @NonNull RecyclerView gridGmax, @NonNull RecyclerView gridHot, @NonNull RecyclerView gridSelect,
      @NonNull TextView hotTitle, @NonNull RecyclerView kindResGrid, @NonNull TextView lineEnd,
      @NonNull ImageView moreImg, @NonNull TextView moreTxt, @NonNull BannerViewPager movieBanner,
      @NonNull TextView movieFiltTitle, @NonNull RecyclerView movieResGrid,
      @NonNull RecyclerView movieResultList, @NonNull TextView movieSelectTitle,
      @NonNull NestedScrollView moviesCollect, @NonNull ConstraintLayout noResult,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull View searchGroup,
      @NonNull BannerViewPager searchTextBanner, @NonNull RelativeLayout selectTitleLine,
      @NonNull TextView tagCurrselect) {
    this.rootView = rootView;
    this.TagSelectline = TagSelectline;
    this.allImg = allImg;
    this.allMoviesList = allMoviesList;
    this.appBarLayout = appBarLayout;
    this.bannerTitle = bannerTitle;
    this.collapseGroup = collapseGroup;
    this.emptyFragmentGroup = emptyFragmentGroup;
    this.favorites = favorites;
    this.filtTwoType = filtTwoType;
    this.frameLayout = frameLayout;
    this.gridGmax = gridGmax;
    this.gridHot = gridHot;
    this.gridSelect = gridSelect;
    this.hotTitle = hotTitle;
    this.kindResGrid = kindResGrid;
    this.lineEnd = lineEnd;
    this.moreImg = moreImg;
    this.moreTxt = moreTxt;
    this.movieBanner = movieBanner;
    this.movieFiltTitle = movieFiltTitle;
    this.movieResGrid = movieResGrid;
    this.movieResultList = movieResultList;
    this.movieSelectTitle = movieSelectTitle;
    this.moviesCollect = moviesCollect;
    this.noResult = noResult;
    this.refreshLayout = refreshLayout;
    this.searchGroup = searchGroup;
    this.searchTextBanner = searchTextBanner;
    this.selectTitleLine = selectTitleLine;
    this.tagCurrselect = tagCurrselect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance on every call; the binding never re-inflates.
    return rootView;
  }

  @NonNull
  public static MoviesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater drops the layout_* attributes of the XML root, and the
    // view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoviesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent's LayoutParams be applied while
    // inflate returns the inflated view itself; passing true would return the parent, which bind
    // cannot use as its root.
    View root = inflater.inflate(R.layout.movies_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the view has been added, so a missing child throws while the root is
    // already attached to parent.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches only the descendants of rootView, not rootView itself,
   * so every id must sit below the root.
   */
  @NonNull
  public static MoviesFragmentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Any break skips the return and falls to the error path with id still holding the last id
    // tried; for example, if all_img is absent, TagSelectline is found first, id becomes
    // R.id.all_img, and that name ends up in the exception.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first one in
      // this sequence is reported.
      id = R.id.Tag_selectline;
      View TagSelectline = ViewBindings.findChildViewById(rootView, id);
      if (TagSelectline == null) {
        break missingId;
      }

      id = R.id.all_img;
      ImageView allImg = ViewBindings.findChildViewById(rootView, id);
      if (allImg == null) {
        break missingId;
      }

      id = R.id.all_movies_list;
      TextView allMoviesList = ViewBindings.findChildViewById(rootView, id);
      if (allMoviesList == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner_title;
      TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.id.collapse_group;
      LinearLayout collapseGroup = ViewBindings.findChildViewById(rootView, id);
      if (collapseGroup == null) {
        break missingId;
      }

      id = R.id.empty_fragment_group;
      FrameLayout emptyFragmentGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyFragmentGroup == null) {
        break missingId;
      }

      id = R.id.favorites;
      ImageView favorites = ViewBindings.findChildViewById(rootView, id);
      if (favorites == null) {
        break missingId;
      }

      id = R.id.filt_two_type;
      RelativeLayout filtTwoType = ViewBindings.findChildViewById(rootView, id);
      if (filtTwoType == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.grid_gmax;
      RecyclerView gridGmax = ViewBindings.findChildViewById(rootView, id);
      if (gridGmax == null) {
        break missingId;
      }

      id = R.id.grid_hot;
      RecyclerView gridHot = ViewBindings.findChildViewById(rootView, id);
      if (gridHot == null) {
        break missingId;
      }

      id = R.id.grid_select;
      RecyclerView gridSelect = ViewBindings.findChildViewById(rootView, id);
      if (gridSelect == null) {
        break missingId;
      }

      id = R.id.hot_title;
      TextView hotTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotTitle == null) {
        break missingId;
      }

      id = R.id.kind_res_grid;
      RecyclerView kindResGrid = ViewBindings.findChildViewById(rootView, id);
      if (kindResGrid == null) {
        break missingId;
      }

      id = R.id.line_end;
      TextView lineEnd = ViewBindings.findChildViewById(rootView, id);
      if (lineEnd == null) {
        break missingId;
      }

      id = R.id.more_img;
      ImageView moreImg = ViewBindings.findChildViewById(rootView, id);
      if (moreImg == null) {
        break missingId;
      }

      id = R.id.more_txt;
      TextView moreTxt = ViewBindings.findChildViewById(rootView, id);
      if (moreTxt == null) {
        break missingId;
      }

      id = R.id.movie_banner;
      BannerViewPager movieBanner = ViewBindings.findChildViewById(rootView, id);
      if (movieBanner == null) {
        break missingId;
      }

      id = R.id.movie_Filt_title;
      TextView movieFiltTitle = ViewBindings.findChildViewById(rootView, id);
      if (movieFiltTitle == null) {
        break missingId;
      }

      id = R.id.movie_res_grid;
      RecyclerView movieResGrid = ViewBindings.findChildViewById(rootView, id);
      if (movieResGrid == null) {
        break missingId;
      }

      id = R.id.movie_result_list;
      RecyclerView movieResultList = ViewBindings.findChildViewById(rootView, id);
      if (movieResultList == null) {
        break missingId;
      }

      id = R.id.movie_select_title;
      TextView movieSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (movieSelectTitle == null) {
        break missingId;
      }

      id = R.id.movies_collect;
      NestedScrollView moviesCollect = ViewBindings.findChildViewById(rootView, id);
      if (moviesCollect == null) {
        break missingId;
      }

      id = R.id.no_result;
      ConstraintLayout noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_group;
      View searchGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchGroup == null) {
        break missingId;
      }

      id = R.id.search_text_banner;
      BannerViewPager searchTextBanner = ViewBindings.findChildViewById(rootView, id);
      if (searchTextBanner == null) {
        break missingId;
      }

      id = R.id.select_title_line;
      RelativeLayout selectTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (selectTitleLine == null) {
        break missingId;
      }

      id = R.id.tag_currselect;
      TextView tagCurrselect = ViewBindings.findChildViewById(rootView, id);
      if (tagCurrselect == null) {
        break missingId;
      }

      // Every child has been found by this point; the cast of rootView is the last check that can
      // fail.
      return new MoviesFragmentBinding((LinearLayout) rootView, TagSelectline, allImg, allMoviesList,
          appBarLayout, bannerTitle, collapseGroup, emptyFragmentGroup, favorites, filtTwoType,
          frameLayout, gridGmax, gridHot, gridSelect, hotTitle, kindResGrid, lineEnd, moreImg,
          moreTxt, movieBanner, movieFiltTitle, movieResGrid, movieResultList, movieSelectTitle,
          moviesCollect, noResult, refreshLayout, searchGroup, searchTextBanner, selectTitleLine,
          tagCurrselect);
    }
    // getResourceName yields the package:type/entry form, such as
    // com.pelraren.zhushou.movies:id/all_img, which makes the failing id readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
