/*
 * Binds the transfer_file_tip layout to typed fields. The inflate methods build the view tree and
 * hand its root to bind, which looks up each required child by id and either returns a binding
 * holding all of them or throws a NullPointerException naming the first id not found. The root
 * RelativeLayout is exposed both through getRoot and as the tishi field. Bindings come only from
 * these static methods, since the constructor is private.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class TransferFileTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView downName;

  @NonNull
  public final TextView downProgress;

  @NonNull
  public final TextView downloading;

  @NonNull
  public final ProgressBar pbSendFileToTv;

  @NonNull
  public final RelativeLayout rlOne;

  @NonNull
  public final RelativeLayout tishi;

  @NonNull
  public final TextView tvHasDownNumber;

  private TransferFileTipBinding(@NonNull RelativeLayout rootView, @NonNull TextView downName,
      @NonNull TextView downProgress, @NonNull TextView downloading,
      @NonNull ProgressBar pbSendFileToTv, @NonNull RelativeLayout rlOne,
      @NonNull RelativeLayout tishi, @NonNull TextView tvHasDownNumber) {
    this.rootView = rootView;
    this.downName = downName;
    this.downProgress = downProgress;
    this.downloading = downloading;
    this.pbSendFileToTv = pbSendFileToTv;
    this.rlOne = rlOne;
    this.tishi = tishi;
    this.tvHasDownNumber = tvHasDownNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferFileTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferFileTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters; the view is
    // attached below instead, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.transfer_file_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferFileTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labeled block lets each failed lookup jump to the shared error path below with id still
    // holding the id that failed; the lookup order decides which id is reported when several are
    // missing.
    missingId: {
      id = R.id.downName;
      TextView downName = ViewBindings.findChildViewById(rootView, id);
      if (downName == null) {
        break missingId;
      }

      id = R.id.downProgress;
      TextView downProgress = ViewBindings.findChildViewById(rootView, id);
      if (downProgress == null) {
        break missingId;
      }

      id = R.id.downloading;
      TextView downloading = ViewBindings.findChildViewById(rootView, id);
      if (downloading == null) {
        break missingId;
      }

      id = R.id.pb_send_file_to_tv;
      ProgressBar pbSendFileToTv = ViewBindings.findChildViewById(rootView, id);
      if (pbSendFileToTv == null) {
        break missingId;
      }

      id = R.id.rl_one;
      RelativeLayout rlOne = ViewBindings.findChildViewById(rootView, id);
      if (rlOne == null) {
        break missingId;
      }

      // The root itself is this view, so it is cast rather than looked up, since findChildViewById
      // searches only below the root; a root of another type fails here with ClassCastException.
      RelativeLayout tishi = (RelativeLayout) rootView;

      id = R.id.tv_has_down_number;
      TextView tvHasDownNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHasDownNumber == null) {
        break missingId;
      }

      return new TransferFileTipBinding((RelativeLayout) rootView, downName, downProgress,
          downloading, pbSendFileToTv, rlOne, tishi, tvHasDownNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
