/*
 * Binds the search-result article row: a LinearLayout root and nineteen child views covering title
 * and content text, a user head image with two user TextViews, a poster LinearLayout, and four
 * numbered poster slots. Each slot has a FrameLayout, an icon ImageView and a mask ImageView, and
 * slot 4 adds a TextView. inflate builds the row and hands its root to bind, which resolves the
 * children by id in the same order as the fields and stops at the first absent one. Each field is
 * final and set once, so an adapter can keep one instance per row and write text and images
 * straight into it.
 */
package com.pelraren.zhushou.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.community.R;

public final class CommunitySearchArticleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * Slots 1 to 4 repeat the same icon, layout and mask trio; only slot 4 carries an additional
   * view, poster4More.
   */
  @NonNull
  public final ImageView poster1Icon;

  @NonNull
  public final FrameLayout poster1Layout;

  @NonNull
  public final ImageView poster1Mask;

  @NonNull
  public final ImageView poster2Icon;

  @NonNull
  public final FrameLayout poster2Layout;

  @NonNull
  public final ImageView poster2Mask;

  @NonNull
  public final ImageView poster3Icon;

  @NonNull
  public final FrameLayout poster3Layout;

  @NonNull
  public final ImageView poster3Mask;

  @NonNull
  public final ImageView poster4Icon;

  @NonNull
  public final FrameLayout poster4Layout;

  @NonNull
  public final ImageView poster4Mask;

  @NonNull
  public final TextView poster4More;

  @NonNull
  public final LinearLayout posterLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView userHead;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userOther;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Many parameters share a type, so arguments are matched purely by position. Swapping two
   * ImageView arguments in the call in bind would still compile but attach the wrong views to the
   * fields.
   */
  private CommunitySearchArticleItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull ImageView poster1Icon,
      @NonNull FrameLayout poster1Layout, @NonNull ImageView poster1Mask,
      @NonNull ImageView poster2Icon, @NonNull FrameLayout poster2Layout,
      @NonNull ImageView poster2Mask, @NonNull ImageView poster3Icon,
      @NonNull FrameLayout poster3Layout, @NonNull ImageView poster3Mask,
      @NonNull ImageView poster4Icon, @NonNull FrameLayout poster4Layout,
      @NonNull ImageView poster4Mask, @NonNull TextView poster4More,
      @NonNull LinearLayout posterLayout, @NonNull TextView title, @NonNull ImageView userHead,
      @NonNull TextView userName, @NonNull TextView userOther) {
    this.rootView = rootView;
    this.content = content;
    this.poster1Icon = poster1Icon;
    this.poster1Layout = poster1Layout;
    this.poster1Mask = poster1Mask;
    this.poster2Icon = poster2Icon;
    this.poster2Layout = poster2Layout;
    this.poster2Mask = poster2Mask;
    this.poster3Icon = poster3Icon;
    this.poster3Layout = poster3Layout;
    this.poster3Mask = poster3Mask;
    this.poster4Icon = poster4Icon;
    this.poster4Layout = poster4Layout;
    this.poster4Mask = poster4Mask;
    this.poster4More = poster4More;
    this.posterLayout = posterLayout;
    this.title = title;
    this.userHead = userHead;
    this.userName = userName;
    this.userOther = userOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflater has no container from which to derive the root's layout params,
   * unlike the three-argument overload when it is given one.
   */
  @NonNull
  public static CommunitySearchArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitySearchArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create fitting layout params; attaching is done
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.community_search_article_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitySearchArticleItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // The labeled block gives every failed lookup a single exit to the shared error path. The
    // block ends in a return, so control reaches the code after it only through a break.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Poster views are resolved slot by slot, icon then layout then mask. A slot missing several
      // views therefore reports its icon id first.
      id = R.id.poster_1_icon;
      ImageView poster1Icon = ViewBindings.findChildViewById(rootView, id);
      if (poster1Icon == null) {
        break missingId;
      }

      id = R.id.poster_1_layout;
      FrameLayout poster1Layout = ViewBindings.findChildViewById(rootView, id);
      if (poster1Layout == null) {
        break missingId;
      }

      id = R.id.poster_1_mask;
      ImageView poster1Mask = ViewBindings.findChildViewById(rootView, id);
      if (poster1Mask == null) {
        break missingId;
      }

      id = R.id.poster_2_icon;
      ImageView poster2Icon = ViewBindings.findChildViewById(rootView, id);
      if (poster2Icon == null) {
        break missingId;
      }

      id = R.id.poster_2_layout;
      FrameLayout poster2Layout = ViewBindings.findChildViewById(rootView, id);
      if (poster2Layout == null) {
        break missingId;
      }

      id = R.id.poster_2_mask;
      ImageView poster2Mask = ViewBindings.findChildViewById(rootView, id);
      if (poster2Mask == null) {
        break missingId;
      }

      id = R.id.poster_3_icon;
      ImageView poster3Icon = ViewBindings.findChildViewById(rootView, id);
      if (poster3Icon == null) {
        break missingId;
      }

      id = R.id.poster_3_layout;
      FrameLayout poster3Layout = ViewBindings.findChildViewById(rootView, id);
      if (poster3Layout == null) {
        break missingId;
      }

      id = R.id.poster_3_mask;
      ImageView poster3Mask = ViewBindings.findChildViewById(rootView, id);
      if (poster3Mask == null) {
        break missingId;
      }

      id = R.id.poster_4_icon;
      ImageView poster4Icon = ViewBindings.findChildViewById(rootView, id);
      if (poster4Icon == null) {
        break missingId;
      }

      id = R.id.poster_4_layout;
      FrameLayout poster4Layout = ViewBindings.findChildViewById(rootView, id);
      if (poster4Layout == null) {
        break missingId;
      }

      id = R.id.poster_4_mask;
      ImageView poster4Mask = ViewBindings.findChildViewById(rootView, id);
      if (poster4Mask == null) {
        break missingId;
      }

      // This is the one view with no counterpart in slots 1 to 3. Adding a similar view to another
      // slot in the layout means adding a field, constructor parameter and lookup here as well.
      id = R.id.poster_4_more;
      TextView poster4More = ViewBindings.findChildViewById(rootView, id);
      if (poster4More == null) {
        break missingId;
      }

      id = R.id.poster_layout;
      LinearLayout posterLayout = ViewBindings.findChildViewById(rootView, id);
      if (posterLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_head;
      ImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_other;
      TextView userOther = ViewBindings.findChildViewById(rootView, id);
      if (userOther == null) {
        break missingId;
      }

      // All nineteen lookups succeeded to get here. The root cast requires a LinearLayout, and the
      // argument list must stay in the constructor's parameter order.
      return new CommunitySearchArticleItemBinding((LinearLayout) rootView, content, poster1Icon,
          poster1Layout, poster1Mask, poster2Icon, poster2Layout, poster2Mask, poster3Icon,
          poster3Layout, poster3Mask, poster4Icon, poster4Layout, poster4Mask, poster4More,
          posterLayout, title, userHead, userName, userOther);
    }
    // Only the first gap is reported. If poster_3_mask and user_name were both absent, the break
    // at poster_3_mask fires first, so the message names only that id. The user_name gap surfaces
    // on a later run, after the first one is resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
