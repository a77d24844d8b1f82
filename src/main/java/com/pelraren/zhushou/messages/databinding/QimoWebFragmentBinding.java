/*
 * Binds the qimo_web_fragment layout, a LinearLayout holding two FrameLayout containers,
 * tool_bar_group and web_group. inflate creates the tree and calls bind, which finds both
 * containers in that order and throws a NullPointerException naming the first missing one. bind
 * only finds the containers and adds nothing to either.
 */
package com.pelraren.zhushou.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.messages.R;

@SuppressWarnings("RedundantSuppression")
public final class QimoWebFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An empty FrameLayout holder as far as this class goes; nothing here puts a child into it.
   */
  @NonNull
  public final FrameLayout toolBarGroup;

  /**
   * Like toolBarGroup, left as the layout inflated it; bind adds no child view.
   */
  @NonNull
  public final FrameLayout webGroup;

  private QimoWebFragmentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout toolBarGroup,
      @NonNull FrameLayout webGroup) {
    this.rootView = rootView;
    this.toolBarGroup = toolBarGroup;
    this.webGroup = webGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QimoWebFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QimoWebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is this layout's LinearLayout; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.qimo_web_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QimoWebFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tool_bar_group;
      FrameLayout toolBarGroup = ViewBindings.findChildViewById(rootView, id);
      if (toolBarGroup == null) {
        break missingId;
      }

      id = R.id.web_group;
      FrameLayout webGroup = ViewBindings.findChildViewById(rootView, id);
      if (webGroup == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both containers are found, so a wrong root
      // type throws ClassCastException at this point.
      return new QimoWebFragmentBinding((LinearLayout) rootView, toolBarGroup, webGroup);
    }
    // id is tool_bar_group or web_group, whichever lookup failed, shown by name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
