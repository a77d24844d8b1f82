/*
 * Binds a screen made of a RecyclerView and two included layouts, a bottom section and an
 * empty-state placeholder, each exposed through its own binding class. bind finds each included
 * root by id as a plain View and wraps it with that layout's bind before moving on. It throws
 * naming the first id it cannot find.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class LayoutLocalAudioFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested bindings rather than raw views: the children of each included layout are reached
   * through these objects' own fields.
   */
  @NonNull
  public final LayoutLocalMediaBottomBinding layoutBottom;

  @NonNull
  public final LayoutLocalMediaEmptyPlaceholderBinding layoutEmpty;

  @NonNull
  public final RecyclerView rv;

  private LayoutLocalAudioFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutLocalMediaBottomBinding layoutBottom,
      @NonNull LayoutLocalMediaEmptyPlaceholderBinding layoutEmpty, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.layoutEmpty = layoutEmpty;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocalAudioFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocalAudioFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root afterwards, so the view handed to bind is this layout's
    // root.
    View root = inflater.inflate(R.layout.layout_local_audio_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocalAudioFragmentBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found
    int id;
    missingId: {
      id = R.id.layout_bottom;
      // Found as a plain View because the included layout decides its own root type; the nested
      // bind call below supplies typed access to its children.
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // The bottom layout is wrapped before layout_empty is looked up, so the work follows the
      // order of the ids.
      LayoutLocalMediaBottomBinding binding_layoutBottom = LayoutLocalMediaBottomBinding.bind(layoutBottom);

      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      LayoutLocalMediaEmptyPlaceholderBinding binding_layoutEmpty = LayoutLocalMediaEmptyPlaceholderBinding.bind(layoutEmpty);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails this cast.
      return new LayoutLocalAudioFragmentBinding((LinearLayout) rootView, binding_layoutBottom,
          binding_layoutEmpty, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failing id is turned into its resource name, so the exception names the missing view or
    // included layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
