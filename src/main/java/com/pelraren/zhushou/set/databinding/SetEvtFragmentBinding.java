/*
 * Wraps the set_evt_fragment layout: a ConstraintLayout root that doubles as the bg field, a close
 * ImageView and four TextViews (devEvt, preEvt, prodEvt, qaEvt). inflate creates the tree and
 * defers to bind. bind casts the root to get bg, then looks up close and the four text views in
 * turn, and throws a NullPointerException naming the first ID it cannot find.
 */
package com.pelraren.zhushou.set.databinding;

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

import com.pelraren.zhushou.set.R;

public final class SetEvtFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView devEvt;

  @NonNull
  public final TextView preEvt;

  @NonNull
  public final TextView prodEvt;

  @NonNull
  public final TextView qaEvt;

  private SetEvtFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bg,
      @NonNull ImageView close, @NonNull TextView devEvt, @NonNull TextView preEvt,
      @NonNull TextView prodEvt, @NonNull TextView qaEvt) {
    this.rootView = rootView;
    this.bg = bg;
    this.close = close;
    this.devEvt = devEvt;
    this.preEvt = preEvt;
    this.prodEvt = prodEvt;
    this.qaEvt = qaEvt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetEvtFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetEvtFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.set_evt_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetEvtFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // bg needs no lookup because it is the root itself. The cast runs before any search, so a
      // root that is not a ConstraintLayout fails with ClassCastException before any missing ID
      // could be reported.
      ConstraintLayout bg = (ConstraintLayout) rootView;

      // The searches run close, dev_evt, pre_evt, prod_evt, qa_evt. For example, if pre_evt and
      // qa_evt were both absent, id would be left at R.id.pre_evt and only that name would appear
      // in the message.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dev_evt;
      TextView devEvt = ViewBindings.findChildViewById(rootView, id);
      if (devEvt == null) {
        break missingId;
      }

      id = R.id.pre_evt;
      TextView preEvt = ViewBindings.findChildViewById(rootView, id);
      if (preEvt == null) {
        break missingId;
      }

      id = R.id.prod_evt;
      TextView prodEvt = ViewBindings.findChildViewById(rootView, id);
      if (prodEvt == null) {
        break missingId;
      }

      id = R.id.qa_evt;
      TextView qaEvt = ViewBindings.findChildViewById(rootView, id);
      if (qaEvt == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as bg, so getRoot() and bg return the
      // same view.
      return new SetEvtFragmentBinding((ConstraintLayout) rootView, bg, close, devEvt, preEvt,
          prodEvt, qaEvt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
