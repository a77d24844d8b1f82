/*
 * Binds the messages_toolbar_fragment layout, a ConstraintLayout with a back image, a title text,
 * an address-book image and an IconFontTextView at the message id. inflate creates the tree and
 * calls bind. bind looks up the four ids in a fixed order and throws a NullPointerException naming
 * the first one absent, so every field of a returned binding is non-null.
 */
package com.pelraren.zhushou.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.frame.base.widget.IconFontTextView;
import com.pelraren.zhushou.messages.R;

@SuppressWarnings("RedundantSuppression")
public final class MessagesToolbarFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addressBook;

  /**
   * The view at R.id.message must be an IconFontTextView or a subclass; any other type makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final IconFontTextView message;

  @NonNull
  public final ImageView toolBack;

  @NonNull
  public final TextView toolTitle;

  private MessagesToolbarFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addressBook, @NonNull IconFontTextView message,
      @NonNull ImageView toolBack, @NonNull TextView toolTitle) {
    this.rootView = rootView;
    this.addressBook = addressBook;
    this.message = message;
    this.toolBack = toolBack;
    this.toolTitle = toolTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesToolbarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesToolbarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the result as the toolbar root; parent is used only for
    // layout params.
    View root = inflater.inflate(R.layout.messages_toolbar_fragment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesToolbarFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is address_book, message, tool_back, tool_title; when several are missing, the
    // error names the earliest in this order.
    missingId: {
      id = R.id.address_book;
      ImageView addressBook = ViewBindings.findChildViewById(rootView, id);
      if (addressBook == null) {
        break missingId;
      }

      id = R.id.message;
      IconFontTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.tool_back;
      ImageView toolBack = ViewBindings.findChildViewById(rootView, id);
      if (toolBack == null) {
        break missingId;
      }

      id = R.id.tool_title;
      TextView toolTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolTitle == null) {
        break missingId;
      }

      // The root cast is the last step, so a root that is not a ConstraintLayout fails only after
      // every child was found.
      return new MessagesToolbarFragmentBinding((ConstraintLayout) rootView, addressBook, message,
          toolBack, toolTitle);
    }
    // Reports the resource name of the id held in id, which is the lookup that just failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
