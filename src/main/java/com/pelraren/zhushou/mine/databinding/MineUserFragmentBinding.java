/*
 * Lets a caller reach the views of mine_user_fragment through typed fields instead of repeated
 * lookups. inflate creates the tree and delegates to bind. bind checks the IDs one after another,
 * keeping the current one in id, and either constructs the binding with every reference or throws
 * for the first ID it cannot find. Because the constructor is private, every instance has passed
 * those checks. Card containers such as honorLayout, pointsLayout and taskView are bound alongside
 * their inner TextViews and ImageViews, so a caller can work on a whole card or on a single label.
 */
package com.pelraren.zhushou.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.mine.R;

/**
 * Binding for mine_user_fragment with a LinearLayout root and twenty required child views covering
 * the user header, honor and points cards, task area, social list and user_pelraren_group.
 */
public final class MineUserFragmentBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind casts the given root to LinearLayout before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView honorDesc;

  /**
   * Bound as a container in addition to its contents; bind only checks that a ConstraintLayout
   * with this ID exists somewhere under the root, not that honorDesc and the other honor views sit
   * inside it.
   */
  @NonNull
  public final ConstraintLayout honorLayout;

  @NonNull
  public final ImageView honorMore;

  @NonNull
  public final TextView honorScore;

  @NonNull
  public final TextView honorTitle;

  @NonNull
  public final ImageView mineUserAvatar;

  @NonNull
  public final ImageView mineUserLevel;

  @NonNull
  public final TextView mineUserNick;

  @NonNull
  public final TextView mineUserSign;

  @NonNull
  public final TextView pointsDesc;

  /**
   * A LinearLayout distinct from pointsLayout; both are required and looked up independently.
   */
  @NonNull
  public final LinearLayout pointsGroup;

  @NonNull
  public final ConstraintLayout pointsLayout;

  @NonNull
  public final ImageView pointsMore;

  @NonNull
  public final TextView pointsScore;

  @NonNull
  public final TextView pointsSignin;

  @NonNull
  public final TextView pointsTitle;

  @NonNull
  public final TextView taskPrompt;

  @NonNull
  public final ConstraintLayout taskView;

  /**
   * Only the RecyclerView itself is held; no adapter is attached by this binding.
   */
  @NonNull
  public final RecyclerView userSocialList;

  /**
   * Last ID checked by bind, so a tree lacking it fails only after nineteen successful lookups.
   */
  @NonNull
  public final LinearLayout userPelrarenGroup;

  /**
   * Parameter order must match the call at the end of bind argument by argument. Many parameters
   * share a type, with ten TextViews, four ImageViews and three ConstraintLayouts, so swapping two
   * of the same type would still compile and store the wrong views in the fields.
   */
  private MineUserFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView honorDesc,
      @NonNull ConstraintLayout honorLayout, @NonNull ImageView honorMore,
      @NonNull TextView honorScore, @NonNull TextView honorTitle, @NonNull ImageView mineUserAvatar,
      @NonNull ImageView mineUserLevel, @NonNull TextView mineUserNick,
      @NonNull TextView mineUserSign, @NonNull TextView pointsDesc,
      @NonNull LinearLayout pointsGroup, @NonNull ConstraintLayout pointsLayout,
      @NonNull ImageView pointsMore, @NonNull TextView pointsScore, @NonNull TextView pointsSignin,
      @NonNull TextView pointsTitle, @NonNull TextView taskPrompt,
      @NonNull ConstraintLayout taskView, @NonNull RecyclerView userSocialList,
      @NonNull LinearLayout userPelrarenGroup) {
    this.rootView = rootView;
    this.honorDesc = honorDesc;
    this.honorLayout = honorLayout;
    this.honorMore = honorMore;
    this.honorScore = honorScore;
    this.honorTitle = honorTitle;
    this.mineUserAvatar = mineUserAvatar;
    this.mineUserLevel = mineUserLevel;
    this.mineUserNick = mineUserNick;
    this.mineUserSign = mineUserSign;
    this.pointsDesc = pointsDesc;
    this.pointsGroup = pointsGroup;
    this.pointsLayout = pointsLayout;
    this.pointsMore = pointsMore;
    this.pointsScore = pointsScore;
    this.pointsSignin = pointsSignin;
    this.pointsTitle = pointsTitle;
    this.taskPrompt = taskPrompt;
    this.taskView = taskView;
    this.userSocialList = userSocialList;
    this.userPelrarenGroup = userPelrarenGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineUserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineUserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; attaching is done by hand below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.mine_user_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineUserFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out to the shared error code after it, with id
    // naming the view that failed.
    missingId: {
      // id is set before each lookup so that it still holds the searched ID if the check below
      // breaks.
      id = R.id.honor_desc;
      TextView honorDesc = ViewBindings.findChildViewById(rootView, id);
      if (honorDesc == null) {
        break missingId;
      }

      id = R.id.honor_layout;
      ConstraintLayout honorLayout = ViewBindings.findChildViewById(rootView, id);
      if (honorLayout == null) {
        break missingId;
      }

      id = R.id.honor_more;
      ImageView honorMore = ViewBindings.findChildViewById(rootView, id);
      if (honorMore == null) {
        break missingId;
      }

      id = R.id.honor_score;
      TextView honorScore = ViewBindings.findChildViewById(rootView, id);
      if (honorScore == null) {
        break missingId;
      }

      id = R.id.honor_title;
      TextView honorTitle = ViewBindings.findChildViewById(rootView, id);
      if (honorTitle == null) {
        break missingId;
      }

      id = R.id.mine_user_avatar;
      ImageView mineUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mineUserAvatar == null) {
        break missingId;
      }

      id = R.id.mine_user_level;
      ImageView mineUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (mineUserLevel == null) {
        break missingId;
      }

      id = R.id.mine_user_nick;
      TextView mineUserNick = ViewBindings.findChildViewById(rootView, id);
      if (mineUserNick == null) {
        break missingId;
      }

      id = R.id.mine_user_sign;
      TextView mineUserSign = ViewBindings.findChildViewById(rootView, id);
      if (mineUserSign == null) {
        break missingId;
      }

      id = R.id.points_desc;
      TextView pointsDesc = ViewBindings.findChildViewById(rootView, id);
      if (pointsDesc == null) {
        break missingId;
      }

      id = R.id.points_group;
      LinearLayout pointsGroup = ViewBindings.findChildViewById(rootView, id);
      if (pointsGroup == null) {
        break missingId;
      }

      id = R.id.points_layout;
      ConstraintLayout pointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointsLayout == null) {
        break missingId;
      }

      id = R.id.points_more;
      ImageView pointsMore = ViewBindings.findChildViewById(rootView, id);
      if (pointsMore == null) {
        break missingId;
      }

      id = R.id.points_score;
      TextView pointsScore = ViewBindings.findChildViewById(rootView, id);
      if (pointsScore == null) {
        break missingId;
      }

      id = R.id.points_signin;
      TextView pointsSignin = ViewBindings.findChildViewById(rootView, id);
      if (pointsSignin == null) {
        break missingId;
      }

      id = R.id.points_title;
      TextView pointsTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointsTitle == null) {
        break missingId;
      }

      id = R.id.task_prompt;
      TextView taskPrompt = ViewBindings.findChildViewById(rootView, id);
      if (taskPrompt == null) {
        break missingId;
      }

      id = R.id.task_view;
      ConstraintLayout taskView = ViewBindings.findChildViewById(rootView, id);
      if (taskView == null) {
        break missingId;
      }

      id = R.id.user_social_list;
      RecyclerView userSocialList = ViewBindings.findChildViewById(rootView, id);
      if (userSocialList == null) {
        break missingId;
      }

      id = R.id.user_pelraren_group;
      LinearLayout userPelrarenGroup = ViewBindings.findChildViewById(rootView, id);
      if (userPelrarenGroup == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; arguments follow the
      // constructor's parameter order exactly.
      return new MineUserFragmentBinding((LinearLayout) rootView, honorDesc, honorLayout, honorMore,
          honorScore, honorTitle, mineUserAvatar, mineUserLevel, mineUserNick, mineUserSign,
          pointsDesc, pointsGroup, pointsLayout, pointsMore, pointsScore, pointsSignin,
          pointsTitle, taskPrompt, taskView, userSocialList, userPelrarenGroup);
    }
    // For example, if points_group is missing, the ten lookups from honor_desc through points_desc
    // succeed, id equals R.id.points_group, and the nine remaining lookups are skipped, so the
    // message names only points_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
