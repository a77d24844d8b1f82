/*
 * Wraps the remote-control dialog layout and keeps a direct reference to each named child view, so
 * callers do not need findViewById. An instance comes either from inflate, which inflates the
 * layout and passes its root to bind, or from bind on a root that is already inflated. bind looks
 * up every child in a fixed order. It throws a NullPointerException naming the first id it cannot
 * find, so a returned instance never holds a null field. All references are final and are set
 * once, in the private constructor.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelraren.frame.base.widget.IconFontTextView;
import com.pelraren.zhushou.devices.R;

public final class DialogBluetoothRemoteBinding implements ViewBinding {
    /**
     * Root of the layout, reachable only through getRoot. It is a ConstraintLayout because bind
     * casts the root it is given to that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clConnecting;

    @NonNull
    public final ConstraintLayout clCoreControl;

    @NonNull
    public final ConstraintLayout clNeedPermission;

    @NonNull
    public final ConstraintLayout clRemoteControl;

    @NonNull
    public final IconFontTextView iconBack;

    @NonNull
    public final IconFontTextView iconClose;

    /**
     * Typed as a plain View, so only View methods such as visibility or background are available
     * without a cast. bind accepts any view class that carries this id.
     */
    @NonNull
    public final View iconConnectStatus;

    @NonNull
    public final IconFontTextView iconDown;

    @NonNull
    public final IconFontTextView iconHome;

    @NonNull
    public final IconFontTextView iconLeft;

    @NonNull
    public final IconFontTextView iconMenu;

    @NonNull
    public final IconFontTextView iconOk;

    @NonNull
    public final IconFontTextView iconPower;

    @NonNull
    public final IconFontTextView iconRight;

    /**
     * Despite the icon prefix this is a Lottie animation view, so it takes animation calls rather
     * than icon-font text.
     */
    @NonNull
    public final LottieAnimationView iconSearch;

    @NonNull
    public final IconFontTextView iconUp;

    @NonNull
    public final IconFontTextView iconVoiceAdd;

    @NonNull
    public final IconFontTextView iconVoiceMinus;

    @NonNull
    public final LinearLayout llVoice;

    @NonNull
    public final RecyclerView rvPermissionList;

    @NonNull
    public final TextView tvConnectingDesc;

    @NonNull
    public final TextView tvConnectingTitle;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvTitle;

    private DialogBluetoothRemoteBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clConnecting, @NonNull ConstraintLayout clCoreControl,
            @NonNull ConstraintLayout clNeedPermission,
            @NonNull ConstraintLayout clRemoteControl, @NonNull IconFontTextView iconBack,
            @NonNull IconFontTextView iconClose, @NonNull View iconConnectStatus,
            @NonNull IconFontTextView iconDown, @NonNull IconFontTextView iconHome,
            @NonNull IconFontTextView iconLeft, @NonNull IconFontTextView iconMenu,
            @NonNull IconFontTextView iconOk, @NonNull IconFontTextView iconPower,
            @NonNull IconFontTextView iconRight, @NonNull LottieAnimationView iconSearch,
            @NonNull IconFontTextView iconUp, @NonNull IconFontTextView iconVoiceAdd,
            @NonNull IconFontTextView iconVoiceMinus, @NonNull LinearLayout llVoice,
            @NonNull RecyclerView rvPermissionList, @NonNull TextView tvConnectingDesc,
            @NonNull TextView tvConnectingTitle, @NonNull TextView tvDesc, @NonNull TextView tvState,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clConnecting = clConnecting;
        this.clCoreControl = clCoreControl;
        this.clNeedPermission = clNeedPermission;
        this.clRemoteControl = clRemoteControl;
        this.iconBack = iconBack;
        this.iconClose = iconClose;
        this.iconConnectStatus = iconConnectStatus;
        this.iconDown = iconDown;
        this.iconHome = iconHome;
        this.iconLeft = iconLeft;
        this.iconMenu = iconMenu;
        this.iconOk = iconOk;
        this.iconPower = iconPower;
        this.iconRight = iconRight;
        this.iconSearch = iconSearch;
        this.iconUp = iconUp;
        this.iconVoiceAdd = iconVoiceAdd;
        this.iconVoiceMinus = iconVoiceMinus;
        this.llVoice = llVoice;
        this.rvPermissionList = rvPermissionList;
        this.tvConnectingDesc = tvConnectingDesc;
        this.tvConnectingTitle = tvConnectingTitle;
        this.tvDesc = tvDesc;
        this.tvState = tvState;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the same root object that bind received; this is the view to set as the dialog's
     * content.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. With no parent, the root's layout_width and
     * layout_height attributes are not turned into layout params.
     */
    @NonNull
    public static DialogBluetoothRemoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBluetoothRemoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view. Attachment is then left to the flag checked below.
        View root = inflater.inflate(R.layout.dialog_bluetooth_remote, parent, false);
        // attachToParent true needs a non-null parent. The one-argument overload passes a null
        // parent with the flag false, so addView is never reached from that path.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind still runs after the view is attached, so a missing child throws while the root is
        // already inside the parent.
        return bind(root);
    }

    /**
     * Works on any root whose descendants carry the expected ids, including a root that other code
     * inflated.
     */
    @NonNull
    public static DialogBluetoothRemoteBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.cl_connecting;
            // findChildViewById searches below rootView and returns null when no descendant has
            // the id. id is set before each lookup so that the failure path knows which lookup
            // failed.
            ConstraintLayout clConnecting = ViewBindings.findChildViewById(rootView, id);
            if (clConnecting == null) {
                break missingId;
            }

            id = R.id.cl_core_control;
            ConstraintLayout clCoreControl = ViewBindings.findChildViewById(rootView, id);
            if (clCoreControl == null) {
                break missingId;
            }

            id = R.id.cl_need_permission;
            ConstraintLayout clNeedPermission = ViewBindings.findChildViewById(rootView, id);
            if (clNeedPermission == null) {
                break missingId;
            }

            id = R.id.cl_remote_control;
            ConstraintLayout clRemoteControl = ViewBindings.findChildViewById(rootView, id);
            if (clRemoteControl == null) {
                break missingId;
            }

            id = R.id.icon_back;
            IconFontTextView iconBack = ViewBindings.findChildViewById(rootView, id);
            if (iconBack == null) {
                break missingId;
            }

            id = R.id.icon_close;
            IconFontTextView iconClose = ViewBindings.findChildViewById(rootView, id);
            if (iconClose == null) {
                break missingId;
            }

            id = R.id.icon_connect_status;
            View iconConnectStatus = ViewBindings.findChildViewById(rootView, id);
            if (iconConnectStatus == null) {
                break missingId;
            }

            id = R.id.icon_down;
            IconFontTextView iconDown = ViewBindings.findChildViewById(rootView, id);
            if (iconDown == null) {
                break missingId;
            }

            id = R.id.icon_home;
            IconFontTextView iconHome = ViewBindings.findChildViewById(rootView, id);
            if (iconHome == null) {
                break missingId;
            }

            id = R.id.icon_left;
            IconFontTextView iconLeft = ViewBindings.findChildViewById(rootView, id);
            if (iconLeft == null) {
                break missingId;
            }

            id = R.id.icon_menu;
            IconFontTextView iconMenu = ViewBindings.findChildViewById(rootView, id);
            if (iconMenu == null) {
                break missingId;
            }

            id = R.id.icon_ok;
            IconFontTextView iconOk = ViewBindings.findChildViewById(rootView, id);
            if (iconOk == null) {
                break missingId;
            }

            id = R.id.icon_power;
            IconFontTextView iconPower = ViewBindings.findChildViewById(rootView, id);
            if (iconPower == null) {
                break missingId;
            }

            id = R.id.icon_right;
            IconFontTextView iconRight = ViewBindings.findChildViewById(rootView, id);
            if (iconRight == null) {
                break missingId;
            }

            id = R.id.icon_search;
            LottieAnimationView iconSearch = ViewBindings.findChildViewById(rootView, id);
            if (iconSearch == null) {
                break missingId;
            }

            id = R.id.icon_up;
            IconFontTextView iconUp = ViewBindings.findChildViewById(rootView, id);
            if (iconUp == null) {
                break missingId;
            }

            id = R.id.icon_voice_add;
            IconFontTextView iconVoiceAdd = ViewBindings.findChildViewById(rootView, id);
            if (iconVoiceAdd == null) {
                break missingId;
            }

            id = R.id.icon_voice_minus;
            IconFontTextView iconVoiceMinus = ViewBindings.findChildViewById(rootView, id);
            if (iconVoiceMinus == null) {
                break missingId;
            }

            id = R.id.ll_voice;
            LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
            if (llVoice == null) {
                break missingId;
            }

            id = R.id.rv_permission_list;
            RecyclerView rvPermissionList = ViewBindings.findChildViewById(rootView, id);
            if (rvPermissionList == null) {
                break missingId;
            }

            id = R.id.tv_connecting_desc;
            TextView tvConnectingDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvConnectingDesc == null) {
                break missingId;
            }

            id = R.id.tv_connecting_title;
            TextView tvConnectingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvConnectingTitle == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_state;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. Any other type throws ClassCastException here,
            // after every lookup has succeeded.
            return new DialogBluetoothRemoteBinding((ConstraintLayout) rootView, clConnecting,
                    clCoreControl, clNeedPermission, clRemoteControl, iconBack, iconClose,
                    iconConnectStatus, iconDown, iconHome, iconLeft, iconMenu, iconOk, iconPower,
                    iconRight, iconSearch, iconUp, iconVoiceAdd, iconVoiceMinus, llVoice,
                    rvPermissionList, tvConnectingDesc, tvConnectingTitle, tvDesc, tvState,
                    tvTitle);
        }
        // Reached only through a break, so id holds the id of the lookup that failed. For example,
        // if both icon_back and tv_title are absent, the search stops at icon_back, and its
        // resource name, in package:type/entry form, goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
