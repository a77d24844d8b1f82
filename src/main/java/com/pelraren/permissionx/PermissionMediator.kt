/*
 * Sorts requested permission names into normal and special sets and hands both, together with the
 * owning activity or fragment, to PermissionBuilder. A name counts as special when
 * allSpecialPermissions contains it. Two such names move back to the normal set when the device
 * and target SDK levels mean they are granted like ordinary runtime permissions. Exactly one of
 * activity and fragment is set, by whichever constructor was used.
 */
package com.pelraren.permissionx

import android.os.Build

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.permissionx.guolindev.dialog.allSpecialPermissions
import com.permissionx.guolindev.request.PermissionBuilder

class PermissionMediator {
    private var fragment: Fragment? = null
    private var activity: FragmentActivity? = null

    constructor(activity: FragmentActivity) {
        this.activity = activity
    }

    constructor(fragment: Fragment) {
        this.fragment = fragment
    }


    fun permissions(permissions: List<String>): PermissionBuilder {
        // LinkedHashSet drops duplicate names while keeping the order in which they were
        // requested.
        val normalPermissions: MutableSet<String> = LinkedHashSet<String>()
        val specialPermissions: MutableSet<String> = LinkedHashSet<String>()

        val sdkInt = Build.VERSION.SDK_INT
        // When the target SDK cannot be read, TIRAMISU is assumed, which lets POST_NOTIFICATIONS
        // become normal on devices at that level or newer.
        val targetSdkVersion = if (activity != null) {
            activity?.applicationInfo?.targetSdkVersion ?: Build.VERSION_CODES.TIRAMISU
        } else {
            fragment?.context?.applicationInfo?.targetSdkVersion ?: Build.VERSION_CODES.TIRAMISU
        }
        for (s in permissions) {
            if (allSpecialPermissions.contains(s)) {
                specialPermissions.add(s)
            } else {
                normalPermissions.add(s)
            }
        }

        if (specialPermissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
            // Example: on an R device with targetSdkVersion 29, background location is requested
            // as normal; on R with target 30, or on S and later, it stays special.
            if (sdkInt == Build.VERSION_CODES.Q
                || (sdkInt == Build.VERSION_CODES.R && targetSdkVersion < Build.VERSION_CODES.R)
            ) {
                specialPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION")
                normalPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION")
            }
        }

        // Notifications become normal only when both the device and the target are TIRAMISU or
        // newer; otherwise they stay special.
        if (specialPermissions.contains("android.permission.POST_NOTIFICATIONS")
            && sdkInt >= Build.VERSION_CODES.TIRAMISU
            && targetSdkVersion >= Build.VERSION_CODES.TIRAMISU
        ) {
            specialPermissions.remove("android.permission.POST_NOTIFICATIONS")
            normalPermissions.add("android.permission.POST_NOTIFICATIONS")
        }

        return PermissionBuilder(activity, fragment, normalPermissions, specialPermissions)
    }

    /**
     * The vararg form copies its arguments into a list and delegates, so both overloads sort names
     * the same way.
     */
    fun permissions(vararg permissions: String): PermissionBuilder = permissions(listOf(*permissions))
}
