/*
 * Binds the seven views of the fragment_bind_auth_code layout, among them a NumberCodeView, to
 * final fields under a RelativeLayout root. inflate builds the view tree from the layout and
 * passes its root to bind. bind resolves each id in order and creates the binding only when none
 * is missing. Otherwise it throws a NullPointerException that names the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;
import com.pelraren.zhushou.devices.search.NumberCodeView;

public final class FragmentBindAuthCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout backBtn;

  /**
   * Typed as a ConstraintLayout here, while FragmentAuthPhoneBinding binds the same bg id as a
   * LinearLayout. The type comes from this layout alone.
   */
  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final ImageView close;

  @NonNull
  public final NumberCodeView layoutInput;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  private FragmentBindAuthCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout backBtn, @NonNull ConstraintLayout bg, @NonNull ImageView close,
      @NonNull NumberCodeView layoutInput, @NonNull TextView subTitle, @NonNull TextView tips,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bg = bg;
    this.close = close;
    this.layoutInput = layoutInput;
    this.subTitle = subTitle;
    this.tips = tips;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller places getRoot() in a container.
   */
  @NonNull
  public static FragmentBindAuthCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and added with addView only when attachToParent is true, in
   * which case parent must be non-null.
   */
  @NonNull
  public static FragmentBindAuthCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bind_auth_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindAuthCodeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.back_btn;
      LinearLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bg;
      // A bg view that is not a ConstraintLayout throws a ClassCastException at this assignment
      // rather than reaching the missing-view path.
      ConstraintLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.layout_input;
      NumberCodeView layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All seven lookups succeeded here. The cast needs the layout root to be a RelativeLayout.
      return new FragmentBindAuthCodeBinding((RelativeLayout) rootView, backBtn, bg, close,
          layoutInput, subTitle, tips, title);
    }
    // If only title is absent, every earlier check passes and id ends as R.id.title. The message
    // then names it in package:id/title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
