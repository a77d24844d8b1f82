package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;
import com.pelraren.zhushou.devices.widget.PhonoViewPager;

/**
 * A view binding class for the activity_phono_view_pager layout.
 * This class is used to inflate and bind the views in the activity_phono_view_pager.xml layout.
 */
public final class ActivityPhonoViewPagerBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The edit button.
   */
  @NonNull
  public final Button btnEdit;

  /**
   * The preview button.
   */
  @NonNull
  public final Button btnPreview;

  /**
   * The transfer button.
   */
  @NonNull
  public final Button btnTransfer;

  /**
   * The ImageView of the layout.
   */
  @NonNull
  public final ImageView iv;

  /**
   * The root FrameLayout, also exposed under this name.
   */
  @NonNull
  public final FrameLayout rl;

  /**
   * The TextView for displaying text.
   */
  @NonNull
  public final TextView tv;

  /**
   * The PhonoViewPager of the layout.
   */
  @NonNull
  public final PhonoViewPager viewpager;

  /**
   * Private constructor to initialize the view binding with all the views.
   * 
   * @param rootView The root view of the layout
   * @param btnEdit The edit button
   * @param btnPreview The preview button
   * @param btnTransfer The transfer button
   * @param iv The ImageView of the layout
   * @param rl The root FrameLayout
   * @param tv The TextView for displaying text
   * @param viewpager The PhonoViewPager of the layout
   */
  private ActivityPhonoViewPagerBinding(@NonNull FrameLayout rootView, @NonNull Button btnEdit,
      @NonNull Button btnPreview, @NonNull Button btnTransfer, @NonNull ImageView iv,
      @NonNull FrameLayout rl, @NonNull TextView tv, @NonNull PhonoViewPager viewpager) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnPreview = btnPreview;
    this.btnTransfer = btnTransfer;
    this.iv = iv;
    this.rl = rl;
    this.tv = tv;
    this.viewpager = viewpager;
  }

  /**
   * Returns the root view of this binding, which is the top-level view of the layout.
   *
   * @return The root FrameLayout view
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a binding to inflate this layout. This is equivalent to
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} with no parent and attachToParent false.
   * 
   * @param inflater The LayoutInflater used to inflate the layout
   * @return A new instance of ActivityPhonoViewPagerBinding
   */
  @NonNull
  public static ActivityPhonoViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a binding to inflate this layout. This version takes a root view to optionally
   * attach the inflated layout to.
   * 
   * @param inflater The LayoutInflater used to inflate the layout
   * @param parent The parent view to attach the inflated layout to
   * @param attachToParent Whether to attach the inflated layout to the parent
   * @return A new instance of ActivityPhonoViewPagerBinding
   */
  @NonNull
  public static ActivityPhonoViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so bind() always gets the layout root. The root still
    // takes layout params from parent, and a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_phono_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views in the layout to their fields in this binding class.
   * 
   * @param rootView The root view of the layout
   * @return A new instance of ActivityPhonoViewPagerBinding with all views bound
   * @throws NullPointerException If any required view is missing in the layout
   */
  @NonNull
  public static ActivityPhonoViewPagerBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.btn_edit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_preview;
      Button btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.btn_transfer;
      Button btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // rl is the root itself, not a child, so it comes from a cast instead of a lookup. A root
      // that is not a FrameLayout throws ClassCastException here, before tv and viewpager are
      // checked. rl and getRoot() return the same object.
      FrameLayout rl = (FrameLayout) rootView;

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // The layout must declare a PhonoViewPager or a subclass at this ID. A plain ViewPager there
      // would make this assignment throw ClassCastException.
      PhonoViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // This cast repeats the one done for rl on the same object, so it cannot fail here.
      return new ActivityPhonoViewPagerBinding((FrameLayout) rootView, btnEdit, btnPreview,
          btnTransfer, iv, rl, tv, viewpager);
    }
    // Reached only through a break, with id set to the first ID in lookup order that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
