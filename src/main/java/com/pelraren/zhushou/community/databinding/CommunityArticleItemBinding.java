/*
 * Holds typed references to the views of the community_article_item layout, so callers can use
 * them without looking them up. inflate builds the layout and hands its root to bind. bind finds
 * each required child by id in a fixed order, then either builds the binding from all of them or
 * throws an error naming the first id it could not find. The root must be a ConstraintLayout.
 * Every view is resolved once, so the fields never change after construction.
 */
package com.pelraren.zhushou.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.frame.base.widget.IconFontTextView;
import com.pelraren.zhushou.community.R;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null as
 * annotated.
 */
public final class CommunityArticleItemBinding implements ViewBinding {
  /**
   * getRoot returns this view; it is the view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the child that bind found under the matching id. The binding never
   * reassigns or clears these fields, so each reference stays tied to this one inflated item.
   */
  @NonNull
  public final IconFontTextView addFollow;

  @NonNull
  public final ConstraintLayout clAddFollow;

  @NonNull
  public final ConstraintLayout clArticle;

  @NonNull
  public final ConstraintLayout clArticleDetail;

  @NonNull
  public final ConstraintLayout clDynamic;

  @NonNull
  public final ConstraintLayout clDynamicImages;

  @NonNull
  public final ConstraintLayout clUserDetail;

  @NonNull
  public final ConstraintLayout cvFollow;

  /**
   * The binding only holds these image views; nothing in it loads or sets an image on them.
   */
  @NonNull
  public final AppCompatImageView ivArticle;

  @NonNull
  public final AppCompatImageView ivDynamicOne;

  @NonNull
  public final AppCompatImageView ivDynamicThree;

  @NonNull
  public final AppCompatImageView ivDynamicTwo;

  @NonNull
  public final AppCompatImageView ivDynamicVideo;

  @NonNull
  public final AppCompatImageView ivUserAvatar;

  @NonNull
  public final AppCompatImageView ivUserAvatarLabel;

  @NonNull
  public final AppCompatImageView ivVideoPlay;

  /**
   * The binding holds the LinearLayouts and the RelativeLayout below as plain containers and
   * attaches no click listeners to them.
   */
  @NonNull
  public final LinearLayout llAvatarDetail;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llLiked;

  @NonNull
  public final LinearLayout llShare;

  /**
   * The binding holds these two RecyclerViews but sets no adapter or layout manager on them.
   */
  @NonNull
  public final RecyclerView recyclerArticleTopicsTag;

  @NonNull
  public final RecyclerView recyclerDynamicTopicsTag;

  @NonNull
  public final RelativeLayout rlLike;

  /**
   * The binding writes no text to these views; what they show comes from the layout or from
   * callers.
   */
  @NonNull
  public final AppCompatTextView tvAlreadyFollow;

  @NonNull
  public final AppCompatTextView tvArticleContent;

  @NonNull
  public final AppCompatTextView tvArticleTitle;

  @NonNull
  public final AppCompatTextView tvAvatarLabel;

  @NonNull
  public final AppCompatTextView tvAvatarName;

  @NonNull
  public final AppCompatTextView tvCommentNum;

  @NonNull
  public final AppCompatTextView tvDynamicContent;

  @NonNull
  public final AppCompatTextView tvDynamicExtra;

  @NonNull
  public final AppCompatTextView tvLikeNum;

  @NonNull
  public final AppCompatTextView tvLikedNum;

  @NonNull
  public final AppCompatTextView tvVideoDuration;

  @NonNull
  public final AppCompatTextView tvWatchedNum;

  /**
   * Takes the root followed by all 36 children in field order. bind passes them by position, so
   * reordering parameters of the same type would swap views with no compile error.
   */
  private CommunityArticleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView addFollow, @NonNull ConstraintLayout clAddFollow,
      @NonNull ConstraintLayout clArticle, @NonNull ConstraintLayout clArticleDetail,
      @NonNull ConstraintLayout clDynamic, @NonNull ConstraintLayout clDynamicImages,
      @NonNull ConstraintLayout clUserDetail, @NonNull ConstraintLayout cvFollow,
      @NonNull AppCompatImageView ivArticle, @NonNull AppCompatImageView ivDynamicOne,
      @NonNull AppCompatImageView ivDynamicThree, @NonNull AppCompatImageView ivDynamicTwo,
      @NonNull AppCompatImageView ivDynamicVideo, @NonNull AppCompatImageView ivUserAvatar,
      @NonNull AppCompatImageView ivUserAvatarLabel, @NonNull AppCompatImageView ivVideoPlay,
      @NonNull LinearLayout llAvatarDetail, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llLike, @NonNull LinearLayout llLiked, @NonNull LinearLayout llShare,
      @NonNull RecyclerView recyclerArticleTopicsTag,
      @NonNull RecyclerView recyclerDynamicTopicsTag, @NonNull RelativeLayout rlLike,
      @NonNull AppCompatTextView tvAlreadyFollow, @NonNull AppCompatTextView tvArticleContent,
      @NonNull AppCompatTextView tvArticleTitle, @NonNull AppCompatTextView tvAvatarLabel,
      @NonNull AppCompatTextView tvAvatarName, @NonNull AppCompatTextView tvCommentNum,
      @NonNull AppCompatTextView tvDynamicContent, @NonNull AppCompatTextView tvDynamicExtra,
      @NonNull AppCompatTextView tvLikeNum, @NonNull AppCompatTextView tvLikedNum,
      @NonNull AppCompatTextView tvVideoDuration, @NonNull AppCompatTextView tvWatchedNum) {
    this.rootView = rootView;
    this.addFollow = addFollow;
    this.clAddFollow = clAddFollow;
    this.clArticle = clArticle;
    this.clArticleDetail = clArticleDetail;
    this.clDynamic = clDynamic;
    this.clDynamicImages = clDynamicImages;
    this.clUserDetail = clUserDetail;
    this.cvFollow = cvFollow;
    this.ivArticle = ivArticle;
    this.ivDynamicOne = ivDynamicOne;
    this.ivDynamicThree = ivDynamicThree;
    this.ivDynamicTwo = ivDynamicTwo;
    this.ivDynamicVideo = ivDynamicVideo;
    this.ivUserAvatar = ivUserAvatar;
    this.ivUserAvatarLabel = ivUserAvatarLabel;
    this.ivVideoPlay = ivVideoPlay;
    this.llAvatarDetail = llAvatarDetail;
    this.llComment = llComment;
    this.llLike = llLike;
    this.llLiked = llLiked;
    this.llShare = llShare;
    this.recyclerArticleTopicsTag = recyclerArticleTopicsTag;
    this.recyclerDynamicTopicsTag = recyclerDynamicTopicsTag;
    this.rlLike = rlLike;
    this.tvAlreadyFollow = tvAlreadyFollow;
    this.tvArticleContent = tvArticleContent;
    this.tvArticleTitle = tvArticleTitle;
    this.tvAvatarLabel = tvAvatarLabel;
    this.tvAvatarName = tvAvatarName;
    this.tvCommentNum = tvCommentNum;
    this.tvDynamicContent = tvDynamicContent;
    this.tvDynamicExtra = tvDynamicExtra;
    this.tvLikeNum = tvLikeNum;
    this.tvLikedNum = tvLikedNum;
    this.tvVideoDuration = tvVideoDuration;
    this.tvWatchedNum = tvWatchedNum;
  }

  /**
   * Returns the field itself on every call: the exact view passed to bind, not a copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the new root has no parent and is not attached
   * anywhere.
   */
  @NonNull
  public static CommunityArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from parent
    // without attaching it. Attaching is done by hand below, so bind always receives the layout
    // root rather than parent.
    View root = inflater.inflate(R.layout.community_article_item, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws here, after root may already have been added to parent.
    return bind(root);
  }

  /**
   * Works on any view, not only one from inflate, as long as it is a ConstraintLayout that
   * contains every required id; it fails fast on the first id that is absent.
   */
  @NonNull
  public static CommunityArticleItemBinding bind(@NonNull View rootView) {
    // Declared outside the block so the failing id survives the break and can be named after it.
    int id;
    // The labeled block works as a forward jump: each failed lookup breaks to the error path
    // below, and only a full pass reaches the return.
    missingId: {
      // id is set before each lookup, so at any break it holds exactly the id that was not found.
      id = R.id.add_follow;
      // findChildViewById returns null when no child matches. Its generic result is cast to the
      // declared type at this assignment, so a view of another class under this id throws
      // ClassCastException here instead of a missing-id error.
      IconFontTextView addFollow = ViewBindings.findChildViewById(rootView, id);
      if (addFollow == null) {
        break missingId;
      }

      id = R.id.cl_add_follow;
      ConstraintLayout clAddFollow = ViewBindings.findChildViewById(rootView, id);
      if (clAddFollow == null) {
        break missingId;
      }

      id = R.id.cl_article;
      ConstraintLayout clArticle = ViewBindings.findChildViewById(rootView, id);
      if (clArticle == null) {
        break missingId;
      }

      id = R.id.cl_article_detail;
      ConstraintLayout clArticleDetail = ViewBindings.findChildViewById(rootView, id);
      if (clArticleDetail == null) {
        break missingId;
      }

      id = R.id.cl_dynamic;
      ConstraintLayout clDynamic = ViewBindings.findChildViewById(rootView, id);
      if (clDynamic == null) {
        break missingId;
      }

      id = R.id.cl_dynamic_images;
      ConstraintLayout clDynamicImages = ViewBindings.findChildViewById(rootView, id);
      if (clDynamicImages == null) {
        break missingId;
      }

      id = R.id.cl_user_detail;
      ConstraintLayout clUserDetail = ViewBindings.findChildViewById(rootView, id);
      if (clUserDetail == null) {
        break missingId;
      }

      id = R.id.cv_follow;
      ConstraintLayout cvFollow = ViewBindings.findChildViewById(rootView, id);
      if (cvFollow == null) {
        break missingId;
      }

      // Lookups run in field order. If cl_article and iv_article were both absent, only cl_article
      // would be reported, because the first break ends the search.
      id = R.id.iv_article;
      AppCompatImageView ivArticle = ViewBindings.findChildViewById(rootView, id);
      if (ivArticle == null) {
        break missingId;
      }

      // The one/two/three image lookups run one, three, two, following field order rather than
      // numeric order.
      id = R.id.iv_dynamic_one;
      AppCompatImageView ivDynamicOne = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicOne == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_three;
      AppCompatImageView ivDynamicThree = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicThree == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_two;
      AppCompatImageView ivDynamicTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicTwo == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_video;
      AppCompatImageView ivDynamicVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicVideo == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      AppCompatImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar_label;
      AppCompatImageView ivUserAvatarLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatarLabel == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      AppCompatImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.ll_avatar_detail;
      LinearLayout llAvatarDetail = ViewBindings.findChildViewById(rootView, id);
      if (llAvatarDetail == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_liked;
      LinearLayout llLiked = ViewBindings.findChildViewById(rootView, id);
      if (llLiked == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      // A match anywhere under the root counts, so these ids need not belong to direct children of
      // the root.
      id = R.id.recycler_article_topics_tag;
      RecyclerView recyclerArticleTopicsTag = ViewBindings.findChildViewById(rootView, id);
      if (recyclerArticleTopicsTag == null) {
        break missingId;
      }

      id = R.id.recycler_dynamic_topics_tag;
      RecyclerView recyclerDynamicTopicsTag = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDynamicTopicsTag == null) {
        break missingId;
      }

      id = R.id.rl_like;
      RelativeLayout rlLike = ViewBindings.findChildViewById(rootView, id);
      if (rlLike == null) {
        break missingId;
      }

      id = R.id.tv_already_follow;
      AppCompatTextView tvAlreadyFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyFollow == null) {
        break missingId;
      }

      id = R.id.tv_article_content;
      AppCompatTextView tvArticleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleContent == null) {
        break missingId;
      }

      id = R.id.tv_article_title;
      AppCompatTextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      id = R.id.tv_avatar_label;
      AppCompatTextView tvAvatarLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarLabel == null) {
        break missingId;
      }

      id = R.id.tv_avatar_name;
      AppCompatTextView tvAvatarName = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarName == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      AppCompatTextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_content;
      AppCompatTextView tvDynamicContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicContent == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_extra;
      AppCompatTextView tvDynamicExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicExtra == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      AppCompatTextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_liked_num;
      AppCompatTextView tvLikedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikedNum == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      AppCompatTextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      // This is the last required view; once it is found, the constructor has every argument it
      // needs.
      id = R.id.tv_watched_num;
      AppCompatTextView tvWatchedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchedNum == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast still throws if rootView is not a
      // ConstraintLayout, even though all children were found.
      return new CommunityArticleItemBinding((ConstraintLayout) rootView, addFollow, clAddFollow,
          clArticle, clArticleDetail, clDynamic, clDynamicImages, clUserDetail, cvFollow, ivArticle,
          ivDynamicOne, ivDynamicThree, ivDynamicTwo, ivDynamicVideo, ivUserAvatar,
          ivUserAvatarLabel, ivVideoPlay, llAvatarDetail, llComment, llLike, llLiked, llShare,
          recyclerArticleTopicsTag, recyclerDynamicTopicsTag, rlLike, tvAlreadyFollow,
          tvArticleContent, tvArticleTitle, tvAvatarLabel, tvAvatarName, tvCommentNum,
          tvDynamicContent, tvDynamicExtra, tvLikeNum, tvLikedNum, tvVideoDuration, tvWatchedNum);
    }
    // getResourceName gives the full package:type/entry name, so a missing tv_watched_num is
    // reported by its id/tv_watched_num entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // This surfaces from bind and from both inflate overloads. Nothing here catches it, so a
    // layout missing any id cannot produce a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
