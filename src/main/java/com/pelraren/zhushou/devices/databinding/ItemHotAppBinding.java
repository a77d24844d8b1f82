package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelraren.zhushou.devices.R;

/**
 * A view Bindings object for the {@code item_hot_app} layout which has an {@link ImageView} root XML node.
 * <p>
 * It is also {@link ViewBinding} compliant meaning that it is used to bind views to a field in a class (called view binding).<br/>
 * Using the {@link #inflate} method on the {@link ItemHotAppBinding} class will inflate the layout resource and return an {@link ItemHotAppBinding} object.<br/>
 * An alternative method, the {@link #bind} method, accepts a root {@link android.view.View} containing the layout properties specified in this class.
 */
public final class ItemHotAppBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView img;

  /**
   * The root and img are the same ImageView, since the layout is a single view with no children.
   */
  private ItemHotAppBinding(@NonNull ImageView rootView, @NonNull ImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  /**
   * Inflates an instance of the {@link ItemHotAppBinding} which returns itself as a {@link ItemHotAppBinding}.<br/>
   * You probably want to use {@link #inflate(LayoutInflater, ViewGroup, boolean)} if receiving a {@link ViewGroup}.
   * @param inflater LayoutInflater used to inflate the layout.
   *
   * @return A new instance of the {@link ItemHotAppBinding} class.
   */
  @NonNull
  public static ItemHotAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates an instance of the layout specified in this class on the provided inflater to the given parent {@link ViewGroup}.<br/>
   * This method applies the specified parent {@link ViewGroup} as the Layout properties of the {@link android.view.View} and returns itself as an instance of {@link ItemHotAppBinding}.
   * @param inflater LayoutInflater used to inflate the layout.
   * @param parent Parent ViewGroup to inflate to.
   * @param attach Whether to add the root view to the parent ViewGroup.
   * @return A new instance of the {@link ItemHotAppBinding} class.
   */
  @NonNull
  public static ItemHotAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attach) {
    // Inflated unattached so parent gives layout params without becoming the returned root.
    View root = inflater.inflate(R.layout.item_hot_app, parent, false);
    if (attach) {
      // attach set with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code rootView} to an instance of {@link ItemHotAppBinding}.
   * @param rootView A view containing the layout properties specified in this class.
   * @return A new instance of {@link ItemHotAppBinding}.
   * @throws java.lang.NullPointerException Thrown if the {@code rootView} is null.
   */
  @NonNull
  public static ItemHotAppBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail, so null is the only input rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The whole layout is this one view. A root of any other type throws ClassCastException.
    ImageView img = (ImageView) rootView;

    return new ItemHotAppBinding((ImageView) rootView, img);
  }
}
