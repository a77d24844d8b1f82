/*
 * Gives typed access to the two text views of the about_copyright_item layout. Callers inflate
 * through either overload, and both end in bind. bind requires about_company and then
 * about_copyright. It returns the holder only when both are found and otherwise throws for the
 * first one missing.
 */
package com.pelraren.zhushou.set.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.set.R;

public final class AboutCopyrightItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutCompany;

  @NonNull
  public final TextView aboutCopyright;

  private AboutCopyrightItemBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutCompany, @NonNull TextView aboutCopyright) {
    this.rootView = rootView;
    this.aboutCompany = aboutCompany;
    this.aboutCopyright = aboutCopyright;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutCopyrightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutCopyrightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build the root's layout params. Adding happens
    // below, and only on request.
    View root = inflater.inflate(R.layout.about_copyright_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutCopyrightItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.about_company;
      // If about_company is absent, the block ends here, so a missing about_copyright goes
      // unreported in that case.
      TextView aboutCompany = ViewBindings.findChildViewById(rootView, id);
      if (aboutCompany == null) {
        break missingId;
      }

      id = R.id.about_copyright;
      TextView aboutCopyright = ViewBindings.findChildViewById(rootView, id);
      if (aboutCopyright == null) {
        break missingId;
      }

      return new AboutCopyrightItemBinding((LinearLayout) rootView, aboutCompany, aboutCopyright);
    }
    // getResourceName returns package:type/entry, so the message reads like
    // <package>:id/about_company.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
