/*
 * Binds the ten views of the fragment_guide_connect_by_ip layout, under a ConstraintLayout root,
 * to public final fields. The views are a close icon, two option rows, a title with a description,
 * two function labels with their descriptions, and a confirming text. inflate builds the view tree
 * and delegates to bind. bind resolves each ID in turn and either returns a complete binding or
 * throws for the first ID it cannot find. The binding holds references only; texts, clicks and
 * visibility are handled by its users.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.frame.base.widget.IconFontTextView;
import com.pelraren.zhushou.devices.R;

/**
 * Once built, an instance never changes, because every field is final and assigned exactly once in
 * the constructor.
 */
public final class FragmentGuideConnectByIpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView iconClose;

  @NonNull
  public final LinearLayout llGetIpByScan;

  @NonNull
  public final LinearLayout llManualInputIp;

  @NonNull
  public final TextView tvDescUnderTitle;

  @NonNull
  public final TextView tvFunc1;

  @NonNull
  public final TextView tvFunc1Desc;

  @NonNull
  public final TextView tvFunc2;

  @NonNull
  public final TextView tvFunc2Desc;

  @NonNull
  public final TextView tvIKnow;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root plus one argument per bound view, in the same order as the lookups in bind.
   */
  private FragmentGuideConnectByIpBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView iconClose, @NonNull LinearLayout llGetIpByScan,
      @NonNull LinearLayout llManualInputIp, @NonNull TextView tvDescUnderTitle,
      @NonNull TextView tvFunc1, @NonNull TextView tvFunc1Desc, @NonNull TextView tvFunc2,
      @NonNull TextView tvFunc2Desc, @NonNull TextView tvIKnow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iconClose = iconClose;
    this.llGetIpByScan = llGetIpByScan;
    this.llManualInputIp = llManualInputIp;
    this.tvDescUnderTitle = tvDescUnderTitle;
    this.tvFunc1 = tvFunc1;
    this.tvFunc1Desc = tvFunc1Desc;
    this.tvFunc2 = tvFunc2;
    this.tvFunc2Desc = tvFunc2Desc;
    this.tvIKnow = tvIKnow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller is responsible for placing
   * getRoot() in a container.
   */
  @NonNull
  public static FragmentGuideConnectByIpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideConnectByIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the layout params for the root; when attachToParent is true, it must
    // also be non-null, because it receives the root through addView.
    View root = inflater.inflate(R.layout.fragment_guide_connect_by_ip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideConnectByIpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so it always names the view currently being searched; a
    // break therefore carries the failing ID out of the block.
    missingId: {
      id = R.id.icon_close;
      IconFontTextView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.ll_get_ip_by_scan;
      LinearLayout llGetIpByScan = ViewBindings.findChildViewById(rootView, id);
      if (llGetIpByScan == null) {
        break missingId;
      }

      id = R.id.ll_manual_input_ip;
      LinearLayout llManualInputIp = ViewBindings.findChildViewById(rootView, id);
      if (llManualInputIp == null) {
        break missingId;
      }

      id = R.id.tv_desc_under_title;
      TextView tvDescUnderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescUnderTitle == null) {
        break missingId;
      }

      // Each function label and its description are looked up separately, so the layout must
      // define all four of tv_func_1, tv_func_1_desc, tv_func_2 and tv_func_2_desc.
      id = R.id.tv_func_1;
      TextView tvFunc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFunc1 == null) {
        break missingId;
      }

      id = R.id.tv_func_1_desc;
      TextView tvFunc1Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvFunc1Desc == null) {
        break missingId;
      }

      id = R.id.tv_func_2;
      TextView tvFunc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFunc2 == null) {
        break missingId;
      }

      id = R.id.tv_func_2_desc;
      TextView tvFunc2Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvFunc2Desc == null) {
        break missingId;
      }

      id = R.id.tv_i_know;
      TextView tvIKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvIKnow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the top element of the layout is a ConstraintLayout; any other type
      // throws a ClassCastException here.
      return new FragmentGuideConnectByIpBinding((ConstraintLayout) rootView, iconClose,
          llGetIpByScan, llManualInputIp, tvDescUnderTitle, tvFunc1, tvFunc1Desc, tvFunc2,
          tvFunc2Desc, tvIKnow, tvTitle);
    }
    // Reached only when a lookup returned null; the message ends with the resource name, for
    // example id/tv_i_know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
