/*
 * Binds the views of the R.layout.movies_detial layout, whose root is a FrameLayout, to typed
 * final fields so callers avoid repeated id lookups. Callers either use one of the two inflate
 * overloads, which both end in bind, or call bind on a view they already hold. bind resolves each
 * required child id in a fixed order and stops at the first one that is absent, throwing with that
 * id's resource name. Otherwise it passes every view to the private constructor. The object holds
 * no state besides these references, and the nested skeleton layout is wrapped in its own binding
 * object.
 */
package com.pelraren.zhushou.movies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.frame.base.widget.IconFontTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelraren.zhushou.movies.ExpandCollpaseTextViewM;
import com.pelraren.zhushou.movies.R;

/**
 * Every public field is final and set once by the constructor, so a binding always reflects the
 * tree it was built from; no reference is null, because bind refuses to construct the object
 * otherwise.
 */
public final class MoviesDetialBinding implements ViewBinding {
  /**
   * Root of the inflated tree, handed back by getRoot; bind fills it with the same cast object it
   * also stores in the public rootView field.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final TextView actors;

  @NonNull
  public final TextView actorsTitle;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView date;

  @NonNull
  public final ExpandCollpaseTextViewM description;

  @NonNull
  public final TextView doubanScore;

  @NonNull
  public final LinearLayout doubanScoreGroup;

  @NonNull
  public final TextView duration;

  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final IconFontTextView more;

  @NonNull
  public final NestedScrollView nSView;

  @NonNull
  public final TextView noPlay;

  @NonNull
  public final ImageView playBg;

  @NonNull
  public final ConstraintLayout playBtn;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ConstraintLayout playSourceBtn;

  @NonNull
  public final LinearLayout playSourceGroup;

  @NonNull
  public final TextView playTitle;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final TextView profile;

  @NonNull
  public final TextView recommend;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Same object as rootView_, because bind passes the one cast root view for both constructor
   * parameters.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds the binding of the nested skeleton layout rather than a view, so that layout's children
   * are reached through it.
   */
  @NonNull
  public final SkeletonMvDetailBinding skeleton;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView toolBack;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final ImageView toolCollected;

  @NonNull
  public final ImageView toolbarImage;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView types;

  /**
   * Private so that instances come only from bind, which guarantees every argument was found; many
   * parameters share a type, so a swapped argument in bind would still compile and bind the wrong
   * view.
   */
  private MoviesDetialBinding(@NonNull FrameLayout rootView_, @NonNull TextView actors,
      @NonNull TextView actorsTitle, @NonNull LinearLayout content, @NonNull TextView date,
      @NonNull ExpandCollpaseTextViewM description, @NonNull TextView doubanScore,
      @NonNull LinearLayout doubanScoreGroup, @NonNull TextView duration,
      @NonNull RecyclerView gridView, @NonNull IconFontTextView more,
      @NonNull NestedScrollView nSView, @NonNull TextView noPlay, @NonNull ImageView playBg,
      @NonNull ConstraintLayout playBtn, @NonNull ImageView playIcon,
      @NonNull ConstraintLayout playSourceBtn, @NonNull LinearLayout playSourceGroup,
      @NonNull TextView playTitle, @NonNull ImageView poster, @NonNull TextView profile,
      @NonNull TextView recommend, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull FrameLayout rootView, @NonNull SkeletonMvDetailBinding skeleton,
      @NonNull TextView textView4, @NonNull TextView title, @NonNull ImageView toolBack,
      @NonNull ConstraintLayout toolBar, @NonNull ImageView toolCollected,
      @NonNull ImageView toolbarImage, @NonNull TextView toolbarTitle, @NonNull TextView types) {
    this.rootView_ = rootView_;
    this.actors = actors;
    this.actorsTitle = actorsTitle;
    this.content = content;
    this.date = date;
    this.description = description;
    this.doubanScore = doubanScore;
    this.doubanScoreGroup = doubanScoreGroup;
    this.duration = duration;
    this.gridView = gridView;
    this.more = more;
    this.nSView = nSView;
    this.noPlay = noPlay;
    this.playBg = playBg;
    this.playBtn = playBtn;
    this.playIcon = playIcon;
    this.playSourceBtn = playSourceBtn;
    this.playSourceGroup = playSourceGroup;
    this.playTitle = playTitle;
    this.poster = poster;
    this.profile = profile;
    this.recommend = recommend;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.skeleton = skeleton;
    this.textView4 = textView4;
    this.title = title;
    this.toolBack = toolBack;
    this.toolBar = toolBar;
    this.toolCollected = toolCollected;
    this.toolbarImage = toolbarImage;
    this.toolbarTitle = toolbarTitle;
    this.types = types;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static MoviesDetialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root layout params declared in the layout file are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoviesDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout root itself rather than
    // the parent, which is what bind needs, while parent is still used to build matching layout
    // params; when attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.movies_detial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoviesDetialBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the exception below; only a run in which every lookup is non-null reaches the
    // constructor.
    missingId: {
      id = R.id.actors;
      // Lookups run in this fixed order, so when several views are absent only the first one in
      // this sequence is reported.
      TextView actors = ViewBindings.findChildViewById(rootView, id);
      if (actors == null) {
        break missingId;
      }

      id = R.id.actors_title;
      TextView actorsTitle = ViewBindings.findChildViewById(rootView, id);
      if (actorsTitle == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      ExpandCollpaseTextViewM description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.douban_score;
      TextView doubanScore = ViewBindings.findChildViewById(rootView, id);
      if (doubanScore == null) {
        break missingId;
      }

      id = R.id.douban_score_group;
      LinearLayout doubanScoreGroup = ViewBindings.findChildViewById(rootView, id);
      if (doubanScoreGroup == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.grid_view;
      RecyclerView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.more;
      IconFontTextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.n_sView;
      NestedScrollView nSView = ViewBindings.findChildViewById(rootView, id);
      if (nSView == null) {
        break missingId;
      }

      id = R.id.no_play;
      TextView noPlay = ViewBindings.findChildViewById(rootView, id);
      if (noPlay == null) {
        break missingId;
      }

      id = R.id.play_bg;
      ImageView playBg = ViewBindings.findChildViewById(rootView, id);
      if (playBg == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ConstraintLayout playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.play_source_btn;
      ConstraintLayout playSourceBtn = ViewBindings.findChildViewById(rootView, id);
      if (playSourceBtn == null) {
        break missingId;
      }

      id = R.id.play_source_group;
      LinearLayout playSourceGroup = ViewBindings.findChildViewById(rootView, id);
      if (playSourceGroup == null) {
        break missingId;
      }

      id = R.id.play_title;
      TextView playTitle = ViewBindings.findChildViewById(rootView, id);
      if (playTitle == null) {
        break missingId;
      }

      id = R.id.poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.profile;
      TextView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.recommend;
      TextView recommend = ViewBindings.findChildViewById(rootView, id);
      if (recommend == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast comes after the refresh_layout lookup, so a root that is not a FrameLayout fails
      // with ClassCastException only once all earlier ids were found.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.skeleton;
      // Found as a plain View and wrapped by SkeletonMvDetailBinding.bind. Any lookups that the
      // nested binding performs therefore happen inside that call, before the remaining ids here
      // are checked.
      View skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }
      SkeletonMvDetailBinding skeletonBinding = SkeletonMvDetailBinding.bind(skeleton);

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tool_back;
      ImageView toolBack = ViewBindings.findChildViewById(rootView, id);
      if (toolBack == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      ConstraintLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tool_collected;
      ImageView toolCollected = ViewBindings.findChildViewById(rootView, id);
      if (toolCollected == null) {
        break missingId;
      }

      id = R.id.toolbar_image;
      ImageView toolbarImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImage == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.types;
      TextView types = ViewBindings.findChildViewById(rootView, id);
      if (types == null) {
        break missingId;
      }

      return new MoviesDetialBinding((FrameLayout) rootView, actors, actorsTitle, content, date,
          description, doubanScore, doubanScoreGroup, duration, gridView, more, nSView, noPlay,
          playBg, playBtn, playIcon, playSourceBtn, playSourceGroup, playTitle, poster, profile,
          recommend, refreshLayout, rootView_, skeletonBinding, textView4, title, toolBack, toolBar,
          toolCollected, toolbarImage, toolbarTitle, types);
    }
    // getResourceName gives the full package:type/entry name of the last id tried; for a missing
    // date view, it reports the id entry named date.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind, so callers never
    // receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
