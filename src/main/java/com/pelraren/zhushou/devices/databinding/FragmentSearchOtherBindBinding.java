/*
 * Binds the fragment_search_other_bind layout to typed view references. inflate builds the view
 * tree, bind looks up fourteen children below the root by id, and the private constructor stores
 * them with the RelativeLayout root. The lookups and the constructor arguments follow the field
 * order, so adding a view to the layout needs a new field, a new lookup and a new constructor
 * argument kept in step. bind either returns a binding with every field non-null or throws, naming
 * the first id it could not find.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class FragmentSearchOtherBindBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it with the narrower RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final TextView callServices;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final ImageView imgDevice;

  @NonNull
  public final LinearLayout llSolutionTips3Warning;

  @NonNull
  public final TextView solutionTips1;

  @NonNull
  public final TextView solutionTips1Click;

  @NonNull
  public final TextView solutionTips2;

  @NonNull
  public final TextView solutionTips2Click;

  @NonNull
  public final TextView solutionTips3;

  @NonNull
  public final TextView solutionTips3Click;

  @NonNull
  public final TextView solutionTips3Warning;

  @NonNull
  public final TextView tvHasQuest;

  /**
   * Private, so instances come only from bind, which passes each argument only after its lookup
   * returned non-null; the NonNull annotations therefore hold for every instance.
   */
  private FragmentSearchOtherBindBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout backLayout, @NonNull TextView callServices, @NonNull ImageView close,
      @NonNull TextView errorTitle, @NonNull ImageView imgDevice,
      @NonNull LinearLayout llSolutionTips3Warning, @NonNull TextView solutionTips1,
      @NonNull TextView solutionTips1Click, @NonNull TextView solutionTips2,
      @NonNull TextView solutionTips2Click, @NonNull TextView solutionTips3,
      @NonNull TextView solutionTips3Click, @NonNull TextView solutionTips3Warning,
      @NonNull TextView tvHasQuest) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.callServices = callServices;
    this.close = close;
    this.errorTitle = errorTitle;
    this.imgDevice = imgDevice;
    this.llSolutionTips3Warning = llSolutionTips3Warning;
    this.solutionTips1 = solutionTips1;
    this.solutionTips1Click = solutionTips1Click;
    this.solutionTips2 = solutionTips2;
    this.solutionTips2Click = solutionTips2Click;
    this.solutionTips3 = solutionTips3;
    this.solutionTips3Click = solutionTips3Click;
    this.solutionTips3Warning = solutionTips3Warning;
    this.tvHasQuest = tvHasQuest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchOtherBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created without a parent and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchOtherBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root instead of the parent, which
    // bind needs. Attaching happens on the next lines, and attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_search_other_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchOtherBindBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported.
    int id;
    // The fourteen lookups run in field order and the first null breaks out, so with several
    // children missing only the earliest is reported. For example, if close and tv_has_quest are
    // both absent, id holds R.id.close when the block ends.
    missingId: {
      id = R.id.back_layout;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.call_services;
      TextView callServices = ViewBindings.findChildViewById(rootView, id);
      if (callServices == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.img_device;
      ImageView imgDevice = ViewBindings.findChildViewById(rootView, id);
      if (imgDevice == null) {
        break missingId;
      }

      // ll_solution_tips3_warning and solution_tips3_warning are separate ids, one a LinearLayout
      // and one a TextView, and each must be present.
      id = R.id.ll_solution_tips3_warning;
      LinearLayout llSolutionTips3Warning = ViewBindings.findChildViewById(rootView, id);
      if (llSolutionTips3Warning == null) {
        break missingId;
      }

      id = R.id.solution_tips1;
      TextView solutionTips1 = ViewBindings.findChildViewById(rootView, id);
      if (solutionTips1 == null) {
        break missingId;
      }

      id = R.id.solution_tips1_click;
      TextView solutionTips1Click = ViewBindings.findChildViewById(rootView, id);
      if (solutionTips1Click == null) {
        break missingId;
      }

      id = R.id.solution_tips2;
      TextView solutionTips2 = ViewBindings.findChildViewById(rootView, id);
      if (solutionTips2 == null) {
        break missingId;
      }

      id = R.id.solution_tips2_click;
      TextView solutionTips2Click = ViewBindings.findChildViewById(rootView, id);
      if (solutionTips2Click == null) {
        break missingId;
      }

      id = R.id.solution_tips3;
      TextView solutionTips3 = ViewBindings.findChildViewById(rootView, id);
      if (solutionTips3 == null) {
        break missingId;
      }

      id = R.id.solution_tips3_click;
      TextView solutionTips3Click = ViewBindings.findChildViewById(rootView, id);
      if (solutionTips3Click == null) {
        break missingId;
      }

      id = R.id.solution_tips3_warning;
      TextView solutionTips3Warning = ViewBindings.findChildViewById(rootView, id);
      if (solutionTips3Warning == null) {
        break missingId;
      }

      id = R.id.tv_has_quest;
      // Last lookup; reaching the return below means every field argument is non-null.
      TextView tvHasQuest = ViewBindings.findChildViewById(rootView, id);
      if (tvHasQuest == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout and runs only after every child
      // was found.
      return new FragmentSearchOtherBindBinding((RelativeLayout) rootView, backLayout, callServices,
          close, errorTitle, imgDevice, llSolutionTips3Warning, solutionTips1, solutionTips1Click,
          solutionTips2, solutionTips2Click, solutionTips3, solutionTips3Click, solutionTips3Warning,
          tvHasQuest);
    }
    // Runs only after a break, with id still set to the failed lookup, so the NullPointerException
    // message ends in that resource's package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
