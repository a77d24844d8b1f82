/*
 * Holds typed references to every view with an id in the fragment_cp01_control_panel layout, so
 * callers can use fields instead of repeated lookups. Callers either inflate the layout through
 * one of the inflate methods or pass an already inflated root to bind. Both paths end in bind,
 * which resolves each id in a fixed order and passes the results by position to the private
 * constructor. The included network error block is wrapped in its own
 * LayoutNetworkDisconnectedBinding. Fields never change after construction, and construction fails
 * with a NullPointerException that names the first id it cannot find.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;
import com.pelraren.zhushou.devices.remote.cp01.FixWidthLinearLayout;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot without knowing
 * which layout this is.
 */
public final class FragmentCp01ControlPanelBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot. bind casts the view it is given to RelativeLayout,
     * so the layout's top element must be a RelativeLayout or bind throws ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * btnBack, btnDown, btnLeft, btnRight and btnUp are typed ImageButton, while the other btn
     * fields are ImageView. bind casts each lookup to its field's type, so changing an element's
     * class in the layout also requires changing the matching field type here.
     */
    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final ImageButton btnDown;

    @NonNull
    public final ImageView btnFeature;

    @NonNull
    public final ImageView btnHome;

    @NonNull
    public final ImageButton btnLeft;

    @NonNull
    public final ImageView btnMenu;

    @NonNull
    public final ImageView btnMirror;

    @NonNull
    public final ImageView btnOk;

    @NonNull
    public final ImageView btnPower;

    @NonNull
    public final ImageButton btnRight;

    @NonNull
    public final ImageView btnScreenCut;

    @NonNull
    public final ImageButton btnUp;

    @NonNull
    public final ImageView btnVolumeDown;

    @NonNull
    public final ImageView btnVolumeUp;

    /**
     * The fl fields mirror most btn ids (flHome with btnHome and so on). flControlArea is the only
     * one without a btn counterpart.
     */
    @NonNull
    public final FrameLayout flControlArea;

    @NonNull
    public final FrameLayout flFeature;

    @NonNull
    public final FrameLayout flHome;

    @NonNull
    public final FrameLayout flMenu;

    @NonNull
    public final FrameLayout flMirror;

    @NonNull
    public final FrameLayout flOk;

    @NonNull
    public final FrameLayout flPower;

    @NonNull
    public final FrameLayout flScreenCut;

    /**
     * Typed as the app's own FixWidthLinearLayout, so the layout must declare that class for this
     * id or the cast in bind fails.
     */
    @NonNull
    public final FixWidthLinearLayout fllBottomFuncContainer;

    /**
     * A nested binding rather than a view: bind finds the root of the included block by id and
     * hands it to LayoutNetworkDisconnectedBinding.bind, so views inside that block are reached
     * through this object's fields.
     */
    @NonNull
    public final LayoutNetworkDisconnectedBinding layoutNetworkError;

    @NonNull
    public final ConstraintLayout llBottomArea;

    @NonNull
    public final LinearLayout llVolume;

    @NonNull
    public final ConstraintLayout rlKeyPanel;

    @NonNull
    public final RelativeLayout rlTouchPanel;

    /**
     * Plain View fields. bind stores these lookups without a cast, so the layout may use any view
     * class for the touch_ and view_ ids.
     */
    @NonNull
    public final View touchCenterArea;

    @NonNull
    public final View touchLeftArea;

    @NonNull
    public final View touchRightArea;

    @NonNull
    public final View viewBack;

    @NonNull
    public final View viewDown;

    @NonNull
    public final View viewLeft;

    @NonNull
    public final View viewRight;

    @NonNull
    public final View viewUp;

    /**
     * Private, so bind is the only way to build an instance, which ensures every field is
     * non-null. Arguments are matched purely by position, in the order bind finds them. If two
     * parameters of the same type were swapped here or at the call site, the code would still
     * compile but the fields would point at the wrong views.
     */
    private FragmentCp01ControlPanelBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageButton imageButton, @NonNull ImageButton imageButton2, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageButton imageButton3, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageButton imageButton4, @NonNull ImageView imageView7, @NonNull ImageButton imageButton5, @NonNull ImageView imageView8, @NonNull ImageView imageView9, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull FrameLayout frameLayout3, @NonNull FrameLayout frameLayout4, @NonNull FrameLayout frameLayout5, @NonNull FrameLayout frameLayout6, @NonNull FrameLayout frameLayout7, @NonNull FrameLayout frameLayout8, @NonNull FixWidthLinearLayout fixWidthLinearLayout, @NonNull LayoutNetworkDisconnectedBinding layoutNetworkDisconnectedBinding, @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull RelativeLayout relativeLayout2, @NonNull View view, @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View view5, @NonNull View view6, @NonNull View view7, @NonNull View view8) {
        this.rootView = relativeLayout;
        this.btnBack = imageButton;
        this.btnDown = imageButton2;
        this.btnFeature = imageView;
        this.btnHome = imageView2;
        this.btnLeft = imageButton3;
        this.btnMenu = imageView3;
        this.btnMirror = imageView4;
        this.btnOk = imageView5;
        this.btnPower = imageView6;
        this.btnRight = imageButton4;
        this.btnScreenCut = imageView7;
        this.btnUp = imageButton5;
        this.btnVolumeDown = imageView8;
        this.btnVolumeUp = imageView9;
        this.flControlArea = frameLayout;
        this.flFeature = frameLayout2;
        this.flHome = frameLayout3;
        this.flMenu = frameLayout4;
        this.flMirror = frameLayout5;
        this.flOk = frameLayout6;
        this.flPower = frameLayout7;
        this.flScreenCut = frameLayout8;
        this.fllBottomFuncContainer = fixWidthLinearLayout;
        this.layoutNetworkError = layoutNetworkDisconnectedBinding;
        this.llBottomArea = constraintLayout;
        this.llVolume = linearLayout;
        this.rlKeyPanel = constraintLayout2;
        this.rlTouchPanel = relativeLayout2;
        this.touchCenterArea = view;
        this.touchLeftArea = view2;
        this.touchRightArea = view3;
        this.viewBack = view4;
        this.viewDown = view5;
        this.viewLeft = view6;
        this.viewRight = view7;
        this.viewUp = view8;
    }

    /**
     * Returns the view that bind cast to RelativeLayout, narrowing ViewBinding's View return type
     * so callers get a RelativeLayout without casting.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so layout parameters declared on the root element are not resolved
     * against any container. The caller must attach the returned root itself.
     */
    @NonNull
    public static FragmentCp01ControlPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used only to resolve layout parameters during inflation. Attachment is done
     * separately with addView, and if attachToParent is true, parent must be non-null or addView
     * throws NullPointerException.
     */
    @NonNull
    public static FragmentCp01ControlPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is required here: with true, LayoutInflater.inflate would return parent, and bind
        // would then cast parent to RelativeLayout and search the wrong tree.
        View root = inflater.inflate(R.layout.fragment_cp01_control_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose tree matches this layout, including one inflated elsewhere. Each
     * required id is looked up under rootView with ViewBindings.findChildViewById and cast to its
     * field type. The nested ifs stop at the first null, so once one id is missing, later ids are
     * never searched.
     */
    @NonNull
    public static FragmentCp01ControlPanelBinding bind(@NonNull View rootView) {
        // Declared up front because the untyped lookups are assigned inside if conditions, and
        // only those whose checks pass reach the constructor.
        View viewFindChildViewById;
        View viewFindChildViewById2;
        View viewFindChildViewById3;
        View viewFindChildViewById4;
        View viewFindChildViewById5;
        View viewFindChildViewById6;
        View viewFindChildViewById7;
        View viewFindChildViewById8;
        View viewFindChildViewById9;
        // i always holds the id of the lookup in progress. It is set before each search, so when a
        // search returns null, the throw at the end reports exactly that id.
        int i = R.id.btn_back;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView, i);
        if (imageButton != null) {
            i = R.id.btn_down;
            ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(rootView, i);
            if (imageButton2 != null) {
                i = R.id.btn_feature;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (imageView != null) {
                    i = R.id.btn_home;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                    if (imageView2 != null) {
                        i = R.id.btn_left;
                        ImageButton imageButton3 = (ImageButton) ViewBindings.findChildViewById(rootView, i);
                        if (imageButton3 != null) {
                            i = R.id.btn_menu;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                            if (imageView3 != null) {
                                i = R.id.btn_mirror;
                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                if (imageView4 != null) {
                                    i = R.id.btn_ok;
                                    ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                    if (imageView5 != null) {
                                        i = R.id.btn_power;
                                        ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                        if (imageView6 != null) {
                                            i = R.id.btn_right;
                                            ImageButton imageButton4 = (ImageButton) ViewBindings.findChildViewById(rootView, i);
                                            if (imageButton4 != null) {
                                                i = R.id.btn_screen_cut;
                                                ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                                if (imageView7 != null) {
                                                    i = R.id.btn_up;
                                                    ImageButton imageButton5 = (ImageButton) ViewBindings.findChildViewById(rootView, i);
                                                    if (imageButton5 != null) {
                                                        i = R.id.btn_volume_down;
                                                        ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                                        if (imageView8 != null) {
                                                            i = R.id.btn_volume_up;
                                                            ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                                            if (imageView9 != null) {
                                                                // Lookups follow field order, not screen position,
                                                                // so the error names the first missing id in this
                                                                // order. For example, if both fl_home and btn_power
                                                                // were absent, btn_power is searched first and the
                                                                // message would name btn_power.
                                                                i = R.id.fl_control_area;
                                                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                                                                if (frameLayout != null) {
                                                                    i = R.id.fl_feature;
                                                                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                                                                    if (frameLayout2 != null) {
                                                                        i = R.id.fl_home;
                                                                        FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                                                                        if (frameLayout3 != null) {
                                                                            i = R.id.fl_menu;
                                                                            FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                                                                            if (frameLayout4 != null) {
                                                                                i = R.id.fl_mirror;
                                                                                FrameLayout frameLayout5 = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                if (frameLayout5 != null) {
                                                                                    i = R.id.fl_ok;
                                                                                    FrameLayout frameLayout6 = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                    if (frameLayout6 != null) {
                                                                                        i = R.id.fl_power;
                                                                                        FrameLayout frameLayout7 = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                        if (frameLayout7 != null) {
                                                                                            i = R.id.fl_screen_cut;
                                                                                            FrameLayout frameLayout8 = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                            if (frameLayout8 != null) {
                                                                                                i = R.id.fll_bottom_func_container;
                                                                                                FixWidthLinearLayout fixWidthLinearLayout = (FixWidthLinearLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                                // The include is found as an untyped View and
                                                                                                // wrapped through
                                                                                                // LayoutNetworkDisconnectedBinding.bind, which does
                                                                                                // its own lookups and can throw its own missing-view
                                                                                                // error before this method continues. The assignment
                                                                                                // inside the condition sets i before the search, so
                                                                                                // a null result still reports layout_network_error.
                                                                                                if (fixWidthLinearLayout != null && (viewFindChildViewById = ViewBindings.findChildViewById(rootView, (i = R.id.layout_network_error))) != null) {
                                                                                                    LayoutNetworkDisconnectedBinding layoutNetworkDisconnectedBindingBind = LayoutNetworkDisconnectedBinding.bind(viewFindChildViewById);
                                                                                                    i = R.id.ll_bottom_area;
                                                                                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                                    if (constraintLayout != null) {
                                                                                                        i = R.id.ll_volume;
                                                                                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                                        if (linearLayout != null) {
                                                                                                            i = R.id.rl_key_panel;
                                                                                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                                            if (constraintLayout2 != null) {
                                                                                                                i = R.id.rl_touch_panel;
                                                                                                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                                                // Eight untyped lookups are chained with && in one
                                                                                                                // condition, and short-circuit evaluation stops at
                                                                                                                // the first null, leaving i on that id. Example: if
                                                                                                                // view_back is absent, touch_center_area,
                                                                                                                // touch_left_area and touch_right_area succeed, i
                                                                                                                // becomes R.id.view_back, its lookup returns null,
                                                                                                                // and view_down through view_up are never searched.
                                                                                                                if (relativeLayout != null && (viewFindChildViewById2 = ViewBindings.findChildViewById(rootView, (i = R.id.touch_center_area))) != null && (viewFindChildViewById3 = ViewBindings.findChildViewById(rootView, (i = R.id.touch_left_area))) != null && (viewFindChildViewById4 = ViewBindings.findChildViewById(rootView, (i = R.id.touch_right_area))) != null && (viewFindChildViewById5 = ViewBindings.findChildViewById(rootView, (i = R.id.view_back))) != null && (viewFindChildViewById6 = ViewBindings.findChildViewById(rootView, (i = R.id.view_down))) != null && (viewFindChildViewById7 = ViewBindings.findChildViewById(rootView, (i = R.id.view_left))) != null && (viewFindChildViewById8 = ViewBindings.findChildViewById(rootView, (i = R.id.view_right))) != null && (viewFindChildViewById9 = ViewBindings.findChildViewById(rootView, (i = R.id.view_up))) != null) {
                                                                                                                    // Reached only when every lookup succeeded. rootView
                                                                                                                    // is cast to RelativeLayout here, after all children
                                                                                                                    // are found, so a wrong root type shows up as
                                                                                                                    // ClassCastException rather than as the missing-view
                                                                                                                    // error.
                                                                                                                    return new FragmentCp01ControlPanelBinding((RelativeLayout) rootView, imageButton, imageButton2, imageView, imageView2, imageButton3, imageView3, imageView4, imageView5, imageView6, imageButton4, imageView7, imageButton5, imageView8, imageView9, frameLayout, frameLayout2, frameLayout3, frameLayout4, frameLayout5, frameLayout6, frameLayout7, frameLayout8, fixWidthLinearLayout, layoutNetworkDisconnectedBindingBind, constraintLayout, linearLayout, constraintLayout2, relativeLayout, viewFindChildViewById2, viewFindChildViewById3, viewFindChildViewById4, viewFindChildViewById5, viewFindChildViewById6, viewFindChildViewById7, viewFindChildViewById8, viewFindChildViewById9);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only by falling out of a failed check. getResourceName turns the numeric id into
        // its full resource name (package, type and entry), so for a missing btn_ok the message
        // ends with a name whose entry is btn_ok. If rootView's resources do not know the id,
        // getResourceName throws Resources.NotFoundException instead.
        String strValueOf = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(strValueOf));
    }
}
