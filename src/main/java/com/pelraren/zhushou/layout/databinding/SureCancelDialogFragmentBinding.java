/*
 * Binds the views of the sure_cancel_dialog_fragment layout to typed fields: an EditText with a
 * clear icon, plus back, confirm and title views. Callers either use an inflate overload, which
 * inflates the layout and hands its root to bind, or pass an already inflated root to bind
 * directly. bind looks up every required child by ID and throws if any is absent, so a returned
 * binding has every field set. The root LinearLayout also serves as mainFragmentContainer, so both
 * refer to one view.
 */
package com.pelraren.zhushou.layout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.layout.R;

public final class SureCancelDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearValue;

  @NonNull
  public final EditText inputValue;

  @NonNull
  public final LinearLayout mainFragmentContainer;

  @NonNull
  public final ImageView toolBack;

  @NonNull
  public final TextView toolSure;

  @NonNull
  public final TextView toolTitle;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private SureCancelDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearValue, @NonNull EditText inputValue,
      @NonNull LinearLayout mainFragmentContainer, @NonNull ImageView toolBack,
      @NonNull TextView toolSure, @NonNull TextView toolTitle) {
    this.rootView = rootView;
    this.clearValue = clearValue;
    this.inputValue = inputValue;
    this.mainFragmentContainer = mainFragmentContainer;
    this.toolBack = toolBack;
    this.toolSure = toolSure;
    this.toolTitle = toolTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SureCancelDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SureCancelDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout's own root rather than the parent;
    // the parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.sure_cancel_dialog_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SureCancelDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last ID tried, so breaking out of this block leaves it set to the view that was
    // not found, and later lookups are skipped.
    missingId: {
      id = R.id.clear_value;
      ImageView clearValue = ViewBindings.findChildViewById(rootView, id);
      if (clearValue == null) {
        break missingId;
      }

      id = R.id.input_value;
      EditText inputValue = ViewBindings.findChildViewById(rootView, id);
      if (inputValue == null) {
        break missingId;
      }

      // The root itself is this container, with no lookup; a root that is not a LinearLayout fails
      // with ClassCastException at this cast.
      LinearLayout mainFragmentContainer = (LinearLayout) rootView;

      id = R.id.tool_back;
      ImageView toolBack = ViewBindings.findChildViewById(rootView, id);
      if (toolBack == null) {
        break missingId;
      }

      id = R.id.tool_sure;
      TextView toolSure = ViewBindings.findChildViewById(rootView, id);
      if (toolSure == null) {
        break missingId;
      }

      id = R.id.tool_title;
      TextView toolTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolTitle == null) {
        break missingId;
      }

      return new SureCancelDialogFragmentBinding((LinearLayout) rootView, clearValue, inputValue,
          mainFragmentContainer, toolBack, toolSure, toolTitle);
    }
    // For example, if clear_value is found but input_value is not, id still holds R.id.input_value
    // and the message carries that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
