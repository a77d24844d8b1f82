/*
 * Gives typed, ready-made access to the twenty-nine required child views of the movies_gmax_detial
 * layout and to its FrameLayout root. A caller gets an instance from inflate, which builds the
 * view tree and passes its root to bind, or from bind alone when the tree was inflated elsewhere.
 * bind finds the ids one after another and stops at the first id it cannot find, throwing an error
 * that names it. Only a fully resolved set reaches the private constructor. All fields are final,
 * so the references stay fixed for the life of the instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.frame.base.widget.IconFontTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelraren.zhushou.movies.ExpandCollpaseTextViewM;
import com.pelraren.zhushou.movies.R;

/**
 * The constructor is private, so bind is the only way to create an instance, and every public
 * field has passed a non-null check before it is stored.
 */
public final class MoviesGmaxDetialBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that type, so a layout whose top view is
   * of another class fails there with a ClassCastException rather than with the missing-view
   * error.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView actors;

  @NonNull
  public final TextView actorsTitle;

  @NonNull
  public final ImageView cacheBg;

  @NonNull
  public final ConstraintLayout cacheBtn;

  @NonNull
  public final IconFontTextView cacheIcon;

  @NonNull
  public final TextView cacheSize;

  @NonNull
  public final TextView cacheTextSize;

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
  public final TextView feature;

  @NonNull
  public final LinearLayout featureGroup;

  @NonNull
  public final TextView frame;

  @NonNull
  public final LinearLayout frameGroup;

  @NonNull
  public final ImageView gmaxTag;

  @NonNull
  public final TextView hdr;

  @NonNull
  public final LinearLayout hdrGroup;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final TextView profile;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView resolution;

  @NonNull
  public final LinearLayout resolutionGroup;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView toolBack;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView types;

  /**
   * The parameters follow the field order and the argument order of the call in bind. Many
   * neighbours share a type, such as runs of TextView or LinearLayout, so two swapped arguments
   * would still compile; change the list and that call together.
   */
  private MoviesGmaxDetialBinding(@NonNull FrameLayout rootView, @NonNull TextView actors,
      @NonNull TextView actorsTitle, @NonNull ImageView cacheBg, @NonNull ConstraintLayout cacheBtn,
      @NonNull IconFontTextView cacheIcon, @NonNull TextView cacheSize,
      @NonNull TextView cacheTextSize, @NonNull LinearLayout content, @NonNull TextView date,
      @NonNull ExpandCollpaseTextViewM description, @NonNull TextView doubanScore,
      @NonNull LinearLayout doubanScoreGroup, @NonNull TextView duration, @NonNull TextView feature,
      @NonNull LinearLayout featureGroup, @NonNull TextView frame, @NonNull LinearLayout frameGroup,
      @NonNull ImageView gmaxTag, @NonNull TextView hdr, @NonNull LinearLayout hdrGroup,
      @NonNull ImageView poster, @NonNull TextView profile, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView resolution, @NonNull LinearLayout resolutionGroup, @NonNull TextView title,
      @NonNull ImageView toolBack, @NonNull ConstraintLayout toolBar, @NonNull TextView types) {
    this.rootView = rootView;
    this.actors = actors;
    this.actorsTitle = actorsTitle;
    this.cacheBg = cacheBg;
    this.cacheBtn = cacheBtn;
    this.cacheIcon = cacheIcon;
    this.cacheSize = cacheSize;
    this.cacheTextSize = cacheTextSize;
    this.content = content;
    this.date = date;
    this.description = description;
    this.doubanScore = doubanScore;
    this.doubanScoreGroup = doubanScoreGroup;
    this.duration = duration;
    this.feature = feature;
    this.featureGroup = featureGroup;
    this.frame = frame;
    this.frameGroup = frameGroup;
    this.gmaxTag = gmaxTag;
    this.hdr = hdr;
    this.hdrGroup = hdrGroup;
    this.poster = poster;
    this.profile = profile;
    this.refreshLayout = refreshLayout;
    this.resolution = resolution;
    this.resolutionGroup = resolutionGroup;
    this.title = title;
    this.toolBack = toolBack;
    this.toolBar = toolBar;
    this.types = types;
  }

  /**
   * Narrows the View declared by ViewBinding to FrameLayout, so callers can use the root as a
   * container without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters written on the root in XML are not resolved
   * against any container, and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static MoviesGmaxDetialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, lets the inflater build the root's layout parameters for that container
   * type. Attaching is done separately below, so attachToParent set to true requires a non-null
   * parent, or addView throws a NullPointerException.
   */
  @NonNull
  public static MoviesGmaxDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is needed here so that the inflater returns the layout's own top view. With true it
    // would return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.movies_gmax_detial, parent, false);
    if (attachToParent) {
      // This runs before bind, so if bind then throws, root has already been added to parent and
      // stays there.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for any view tree built from this layout, not only one made by inflate. Lookups run in
   * declaration order, which decides which id is reported when several are absent.
   */
  @NonNull
  public static MoviesGmaxDetialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // The labeled block gives every failed lookup one exit: break leaves with id still set to the
    // lookup that failed, and only running to the end builds the binding. For example, if actors
    // and actors_title are found but cache_bg is not, the break happens with id equal to
    // R.id.cache_bg, the remaining 26 lookups are skipped, and the message names cache_bg.
    missingId: {
      id = R.id.actors;
      // The lookup searches only below rootView and returns a generic type. A view that has this
      // id but a different class fails with a ClassCastException at this assignment, not with the
      // missing-view error.
      TextView actors = ViewBindings.findChildViewById(rootView, id);
      if (actors == null) {
        break missingId;
      }

      id = R.id.actors_title;
      TextView actorsTitle = ViewBindings.findChildViewById(rootView, id);
      if (actorsTitle == null) {
        break missingId;
      }

      id = R.id.cache_bg;
      ImageView cacheBg = ViewBindings.findChildViewById(rootView, id);
      if (cacheBg == null) {
        break missingId;
      }

      id = R.id.cache_btn;
      ConstraintLayout cacheBtn = ViewBindings.findChildViewById(rootView, id);
      if (cacheBtn == null) {
        break missingId;
      }

      id = R.id.cache_icon;
      IconFontTextView cacheIcon = ViewBindings.findChildViewById(rootView, id);
      if (cacheIcon == null) {
        break missingId;
      }

      id = R.id.cache_size;
      TextView cacheSize = ViewBindings.findChildViewById(rootView, id);
      if (cacheSize == null) {
        break missingId;
      }

      id = R.id.cache_text_size;
      TextView cacheTextSize = ViewBindings.findChildViewById(rootView, id);
      if (cacheTextSize == null) {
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
      // The view at this id must be an ExpandCollpaseTextViewM or a subclass of it; a plain
      // TextView there fails this assignment.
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

      id = R.id.feature;
      TextView feature = ViewBindings.findChildViewById(rootView, id);
      if (feature == null) {
        break missingId;
      }

      id = R.id.feature_group;
      LinearLayout featureGroup = ViewBindings.findChildViewById(rootView, id);
      if (featureGroup == null) {
        break missingId;
      }

      id = R.id.frame;
      TextView frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.frame_group;
      LinearLayout frameGroup = ViewBindings.findChildViewById(rootView, id);
      if (frameGroup == null) {
        break missingId;
      }

      id = R.id.gmax_tag;
      ImageView gmaxTag = ViewBindings.findChildViewById(rootView, id);
      if (gmaxTag == null) {
        break missingId;
      }

      id = R.id.hdr;
      TextView hdr = ViewBindings.findChildViewById(rootView, id);
      if (hdr == null) {
        break missingId;
      }

      id = R.id.hdr_group;
      LinearLayout hdrGroup = ViewBindings.findChildViewById(rootView, id);
      if (hdrGroup == null) {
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

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.resolution;
      TextView resolution = ViewBindings.findChildViewById(rootView, id);
      if (resolution == null) {
        break missingId;
      }

      id = R.id.resolution_group;
      LinearLayout resolutionGroup = ViewBindings.findChildViewById(rootView, id);
      if (resolutionGroup == null) {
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

      id = R.id.types;
      TextView types = ViewBindings.findChildViewById(rootView, id);
      if (types == null) {
        break missingId;
      }

      // Reached only once all twenty-nine lookups have returned a view.
      return new MoviesGmaxDetialBinding((FrameLayout) rootView, actors, actorsTitle, cacheBg,
          cacheBtn, cacheIcon, cacheSize, cacheTextSize, content, date, description, doubanScore,
          doubanScoreGroup, duration, feature, featureGroup, frame, frameGroup, gmaxTag, hdr,
          hdrGroup, poster, profile, refreshLayout, resolution, resolutionGroup, title, toolBack,
          toolBar, types);
    }
    // Converts the int id into its full resource name so the message is readable. getResourceName
    // throws Resources.NotFoundException if rootView's resources cannot resolve the id.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent required view is reported as a NullPointerException whose message is the fixed
    // prefix followed by that resource name, for example one ending in id/cache_bg.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
