/*
 * Binds the view_article_header layout, whose LinearLayout root holds five required children: a
 * TEditText, an ImageView, a LinearLayout and two RelativeLayouts. Callers either inflate the
 * layout through one of the two inflate overloads or call bind on an existing view. Both routes
 * end in the same id checks. Each child is looked up in declaration order; the first one missing
 * stops the binding and raises an error carrying its resource name, so a binding object never
 * exists with an absent view.
 */
package com.pelraren.zhushou.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.community.R;
import com.pelraren.zhushou.community.publish.widget.TEditText;

public final class ViewArticleHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TEditText etTitle;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final RelativeLayout rlImg;

  private ViewArticleHeaderBinding(@NonNull LinearLayout rootView, @NonNull TEditText etTitle,
      @NonNull ImageView ivCover, @NonNull LinearLayout llAdd, @NonNull RelativeLayout rlAdd,
      @NonNull RelativeLayout rlImg) {
    this.rootView = rootView;
    this.etTitle = etTitle;
    this.ivCover = ivCover;
    this.llAdd = llAdd;
    this.rlAdd = rlAdd;
    this.rlImg = rlImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArticleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewArticleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the later addView is the only attach step; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_article_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewArticleHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, after a break, it identifies exactly the child
    // that failed; for example, if only rl_add is missing, the error names rl_add even though
    // et_title, iv_cover and ll_add were found.
    missingId: {
      id = R.id.et_title;
      TEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.rl_add;
      RelativeLayout rlAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlAdd == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RelativeLayout rlImg = ViewBindings.findChildViewById(rootView, id);
      if (rlImg == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the root must be a LinearLayout for the
      // cast to succeed.
      return new ViewArticleHeaderBinding((LinearLayout) rootView, etTitle, ivCover, llAdd, rlAdd,
          rlImg);
    }
    // The resolved resource name makes the failure point to the layout entry rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
