/*
 * Binds the mine_nologin_fragment layout, keeping the LinearLayout root plus eight typed children:
 * layouts, images, text views and a RecyclerView. Both inflate overloads inflate the layout
 * detached, optionally add it to parent and hand the root to bind. bind resolves the eight ids one
 * after another in field order and constructs the binding only when every lookup succeeds, so
 * callers can use every field without null checks. A root that is not a LinearLayout fails at the
 * final cast instead.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.mine.R;

public final class MineNologinFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clHotTopic;

  @NonNull
  public final LinearLayout llUsageGuideMore;

  @NonNull
  public final ImageView mineUserAvatar;

  @NonNull
  public final ImageView mineUserLevel;

  @NonNull
  public final TextView mineUserNick;

  @NonNull
  public final TextView mineUserSign;

  /**
   * Declared as AppCompatTextView; the lookup result is cast to this type at its assignment in
   * bind, so the inflated view must be of that class.
   */
  @NonNull
  public final AppCompatTextView tvUsageGuide;

  @NonNull
  public final RecyclerView userSocialList;

  private MineNologinFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clHotTopic, @NonNull LinearLayout llUsageGuideMore,
      @NonNull ImageView mineUserAvatar, @NonNull ImageView mineUserLevel,
      @NonNull TextView mineUserNick, @NonNull TextView mineUserSign,
      @NonNull AppCompatTextView tvUsageGuide, @NonNull RecyclerView userSocialList) {
    this.rootView = rootView;
    this.clHotTopic = clHotTopic;
    this.llUsageGuideMore = llUsageGuideMore;
    this.mineUserAvatar = mineUserAvatar;
    this.mineUserLevel = mineUserLevel;
    this.mineUserNick = mineUserNick;
    this.mineUserSign = mineUserSign;
    this.tvUsageGuide = tvUsageGuide;
    this.userSocialList = userSocialList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineNologinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineNologinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; parent only informs layout params, and the explicit addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.mine_nologin_fragment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; the add happens before bind can
      // throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineNologinFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // id is overwritten before each of the eight lookups. With mine_user_nick and user_social_list
    // both absent, the break at the fifth check keeps id at mine_user_nick, and user_social_list
    // is never searched.
    missingId: {
      id = R.id.cl_hot_topic;
      ConstraintLayout clHotTopic = ViewBindings.findChildViewById(rootView, id);
      if (clHotTopic == null) {
        break missingId;
      }

      id = R.id.ll_usage_guide_more;
      LinearLayout llUsageGuideMore = ViewBindings.findChildViewById(rootView, id);
      if (llUsageGuideMore == null) {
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

      id = R.id.tv_usage_guide;
      AppCompatTextView tvUsageGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageGuide == null) {
        break missingId;
      }

      id = R.id.user_social_list;
      RecyclerView userSocialList = ViewBindings.findChildViewById(rootView, id);
      if (userSocialList == null) {
        break missingId;
      }

      // Runs only when all eight lookups found a view; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new MineNologinFragmentBinding((LinearLayout) rootView, clHotTopic, llUsageGuideMore,
          mineUserAvatar, mineUserLevel, mineUserNick, mineUserSign, tvUsageGuide, userSocialList);
    }
    // getResourceName gives the full resource name of id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
