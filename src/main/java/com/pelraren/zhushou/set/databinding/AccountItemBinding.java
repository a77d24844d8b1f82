/*
 * Collects the arrow image, title and value views of the account_item layout behind one object.
 * inflate builds the tree and passes it to bind. bind finds each child by id in the order
 * more_img, title, value. It builds the holder only when all three are present and otherwise
 * throws for the first gap.
 */
package com.pelraren.zhushou.set.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.set.R;

public final class AccountItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView moreImg;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  private AccountItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView moreImg, @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.moreImg = moreImg;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for no parent and no attaching. The root's layout_ attributes then go unused until
    // it is added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.more_img;
      // If a view with this id is not an ImageView, this line throws ClassCastException instead of
      // breaking out.
      ImageView moreImg = ViewBindings.findChildViewById(rootView, id);
      if (moreImg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new AccountItemBinding((LinearLayout) rootView, moreImg, title, value);
    }
    // This is only reached through a break, so id names the child that was absent, e.g. id/value
    // when only value is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
