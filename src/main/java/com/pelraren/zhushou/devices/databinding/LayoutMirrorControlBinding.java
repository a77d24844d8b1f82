/*
 * Exposes the eleven views of the mirror control layout as typed fields, and holds two bindable
 * inputs: a nullable Integer mirror state and a nullable Boolean flag for showing the pause view.
 * The static inflate and bind methods create or attach a binding for layout_mirror_control, using
 * DataBindingUtil's default component when none is given. setMMirrorState and setMSupportPauseView
 * are abstract and left to the concrete subclass, while the getters return the stored values.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelraren.zhushou.devices.R;

public abstract class LayoutMirrorControlBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnMirrorEnd;

  @NonNull
  public final TextView btnMirrorIng;

  @NonNull
  public final TextView btnMirrorOn;

  @NonNull
  public final TextView btnMirrorPause;

  @NonNull
  public final LinearLayout localFile;

  @NonNull
  public final LinearLayout localSource;

  @NonNull
  public final RelativeLayout mirrorControl;

  @NonNull
  public final TextView mirrorSet;

  @NonNull
  public final TextView mirrorState;

  @NonNull
  public final TextView mirrorTitle;

  @NonNull
  public final TextView stateTip;

  /**
   * Holds the last value given to setMMirrorState. It is a boxed Integer and may be null, and
   * unboxing a null value throws a NullPointerException.
   */
  @Bindable
  protected Integer mMMirrorState;

  /**
   * Holds the last value given to setMSupportPauseView. Null is allowed, and unboxing null throws
   * a NullPointerException.
   */
  @Bindable
  protected Boolean mMSupportPauseView;

  /**
   * Stores the views located by the subclass in parameter order; the observable-field count goes
   * to ViewDataBinding.
   */
  protected LayoutMirrorControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnMirrorEnd, TextView btnMirrorIng, TextView btnMirrorOn, TextView btnMirrorPause,
      LinearLayout localFile, LinearLayout localSource, RelativeLayout mirrorControl,
      TextView mirrorSet, TextView mirrorState, TextView mirrorTitle, TextView stateTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMirrorEnd = btnMirrorEnd;
    this.btnMirrorIng = btnMirrorIng;
    this.btnMirrorOn = btnMirrorOn;
    this.btnMirrorPause = btnMirrorPause;
    this.localFile = localFile;
    this.localSource = localSource;
    this.mirrorControl = mirrorControl;
    this.mirrorSet = mirrorSet;
    this.mirrorState = mirrorState;
    this.mirrorTitle = mirrorTitle;
    this.stateTip = stateTip;
  }

  public abstract void setMMirrorState(@Nullable Integer mMirrorState);

  @Nullable
  public Integer getMMirrorState() {
    return mMMirrorState;
  }

  public abstract void setMSupportPauseView(@Nullable Boolean mSupportPauseView);

  @Nullable
  public Boolean getMSupportPauseView() {
    return mMSupportPauseView;
  }

  @NonNull
  public static LayoutMirrorControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so the deprecated four-argument form does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMirrorControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMirrorControlBinding>inflateInternal(inflater, R.layout.layout_mirror_control, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMirrorControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, because the delegate passes a null parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMirrorControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMirrorControlBinding>inflateInternal(inflater, R.layout.layout_mirror_control, null, false, component);
  }

  public static LayoutMirrorControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMirrorControlBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for layout_mirror_control on the view and narrows it to this type.
    return (LayoutMirrorControlBinding)bind(component, view, R.layout.layout_mirror_control);
  }
}
