/*
 * Binds the two text views of the fragment_elf_text layout, under a LinearLayout root, to fields.
 * inflate builds the layout and delegates to bind, and bind looks up content and then link_txt. It
 * throws if either one is missing.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class FragmentElfTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView linkTxt;

  /**
   * Stores the references exactly as bind resolved them; nothing is copied or wrapped.
   */
  private FragmentElfTextBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView linkTxt) {
    this.rootView = rootView;
    this.content = content;
    this.linkTxt = linkTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentElfTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentElfTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes the following addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_elf_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentElfTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If content is missing, the block is left before link_txt is searched, so only the first
    // missing ID is ever reported.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.link_txt;
      TextView linkTxt = ViewBindings.findChildViewById(rootView, id);
      if (linkTxt == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new FragmentElfTextBinding((LinearLayout) rootView, content, linkTxt);
    }
    // Uses the ID left in id at the moment of the break, giving a name such as id/link_txt in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
