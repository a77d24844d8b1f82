package com.pelraren.frame.base.utils.downloadModule.Utils

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Small helpers shared by pages: opens the dialer with a number filled in. */
object Utils {
    /** Opens the dialer with [phoneNumber]; nothing happens without a number or an activity. */
    @JvmStatic
    fun callPelraren(phoneNumber: String?, activity: Activity?) {
        if (phoneNumber.isNullOrEmpty() || activity == null) return
        runCatching {
            activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
        }.onFailure { it.printStackTrace() }
    }
}
