/*
 * Binds the fragment_improve_personal_information layout. Its ConstraintLayout root holds avatar
 * and back images, four LinearLayout rows for nick, gender, birthday and district, TextViews for
 * nick name, gender, birthday, district, title and continue, and three divider views. inflate
 * creates the tree without attaching it, adds it to a parent only when asked, and passes the root
 * to bind. bind resolves all fifteen children by ID into final public fields and throws if any is
 * absent, so callers never get a partly filled binding.
 */
package com.pelraren.zhushou.set.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.set.R;

public final class FragmentImprovePersonalInformationBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It holds the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llDistrict;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llNick;

  @NonNull
  public final TextView toolTitle;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvDistrict;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvNickName;

  /**
   * The three dividers are typed as plain View, so their lookups accept a view of any class that
   * carries those IDs.
   */
  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final View viewDivider3;

  private FragmentImprovePersonalInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivBack, @NonNull LinearLayout llBirthday,
      @NonNull LinearLayout llDistrict, @NonNull LinearLayout llGender,
      @NonNull LinearLayout llNick, @NonNull TextView toolTitle, @NonNull TextView tvBirthday,
      @NonNull TextView tvContinue, @NonNull TextView tvDistrict, @NonNull TextView tvGender,
      @NonNull TextView tvNickName, @NonNull View viewDivider1, @NonNull View viewDivider2,
      @NonNull View viewDivider3) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.llBirthday = llBirthday;
    this.llDistrict = llDistrict;
    this.llGender = llGender;
    this.llNick = llNick;
    this.toolTitle = toolTitle;
    this.tvBirthday = tvBirthday;
    this.tvContinue = tvContinue;
    this.tvDistrict = tvDistrict;
    this.tvGender = tvGender;
    this.tvNickName = tvNickName;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.viewDivider3 = viewDivider3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImprovePersonalInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_* attributes are not resolved against any
    // container at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImprovePersonalInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, not parent. bind depends
    // on that, because it searches below the view it is given.
    View root = inflater.inflate(R.layout.fragment_improve_personal_information, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImprovePersonalInformationBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so on a break it names exactly the view that failed.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if ll_gender and
    // tv_gender are both missing, only ll_gender is reported, since it is checked first.
    missingId: {
      id = R.id.iv_avatar;
      // findChildViewById returns null when no child has the ID. A child of the wrong class
      // instead fails with ClassCastException at this assignment.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_birthday;
      LinearLayout llBirthday = ViewBindings.findChildViewById(rootView, id);
      if (llBirthday == null) {
        break missingId;
      }

      id = R.id.ll_district;
      LinearLayout llDistrict = ViewBindings.findChildViewById(rootView, id);
      if (llDistrict == null) {
        break missingId;
      }

      id = R.id.ll_gender;
      LinearLayout llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.ll_nick;
      LinearLayout llNick = ViewBindings.findChildViewById(rootView, id);
      if (llNick == null) {
        break missingId;
      }

      id = R.id.tool_title;
      TextView toolTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolTitle == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_district;
      TextView tvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.view_divider_1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.view_divider_2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      id = R.id.view_divider_3;
      View viewDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider3 == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; otherwise this cast throws ClassCastException
      // after all lookups have succeeded.
      return new FragmentImprovePersonalInformationBinding((ConstraintLayout) rootView, ivAvatar,
          ivBack, llBirthday, llDistrict, llGender, llNick, toolTitle, tvBirthday, tvContinue,
          tvDistrict, tvGender, tvNickName, viewDivider1, viewDivider2, viewDivider3);
    }
    // getResourceName gives the package:type/name form. For example, a missing view_divider_2
    // produces a message ending in ":id/view_divider_2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
