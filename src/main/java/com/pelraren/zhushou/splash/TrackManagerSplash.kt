/*
 * Sends splash-ad analytics events through TrackManager and reads every property from the config
 * held in advertisingConfig. That config must be set with setadvertisingConfig before either event
 * is sent, or each config-derived property is null. Both events share the same property mapping,
 * and the click event also adds the skip flag and the elapsed time.
 */
package com.pelraren.zhushou.splash

import com.pelraren.api.model.config.Content
import com.pelraren.api.model.config.ImageUrl
import com.pelraren.frame.base.track.TrackManager
import com.pelraren.utils.util.GsonUtils

object TrackManagerSplash {
    /**
     * Both events read this shared config; it stays null until it is set, and nothing here clears
     * it.
     */
    var advertisingConfig: Content? = null
    public fun setadvertisingConfig(advertisingConfig: Content) {
        this.advertisingConfig = advertisingConfig
    }

    /**
     * When validDate is non-null it must hold at least two entries, because get(1) throws
     * otherwise; a non-null but empty url list also throws at get(0).
     */
    fun appSplashClick(is_click_to_skip: Boolean = false, time_passed_before_click: Long) {
        // For the image type, the first url entry is round-tripped through JSON into ImageUrl and
        // its toString is sent. Any other type, including a null type, sends the entry's own
        // toString, which is the text "null" when the config or url is missing.
        TrackManager.track(
            "AppSplashClick", mapOf(
                "is_click_to_skip" to is_click_to_skip,
                "splash_name" to advertisingConfig?.name,
                "min_ver" to advertisingConfig?.version,
                "start_time" to advertisingConfig?.validDate?.get(0),
                "end_time" to advertisingConfig?.validDate?.get(1),
                "jump_type" to advertisingConfig?.jumpType,
                "jump_url" to advertisingConfig?.jumpUrl,
                "splash_resource_url" to (if (advertisingConfig?.type.equals("image")) GsonUtils.fromJson(
                    GsonUtils.toJson(
                        advertisingConfig?.url?.get(
                            0
                        )
                    ), ImageUrl::class.java
                ).toString() else advertisingConfig?.url?.get(0).toString()),
                "splash_type" to advertisingConfig?.type,
                "is_skippable" to advertisingConfig?.isForce,
                "display_time" to advertisingConfig?.countDown,
                "time_passed_before_click" to time_passed_before_click
            )
        )
    }

    fun appSplashView() {
        TrackManager.track(
            "AppSplashView", mapOf(
                "splash_name" to advertisingConfig?.name,
                "min_ver" to advertisingConfig?.version,
                "start_time" to advertisingConfig?.validDate?.get(0),
                "end_time" to advertisingConfig?.validDate?.get(1),
                "jump_type" to advertisingConfig?.jumpType,
                "jump_url" to advertisingConfig?.jumpUrl,
                "splash_resource_url" to (if (advertisingConfig?.type.equals("image")) GsonUtils.fromJson(
                    GsonUtils.toJson(
                        advertisingConfig?.url?.get(
                            0
                        )
                    ), ImageUrl::class.java
                ).toString() else advertisingConfig?.url?.get(0).toString()),
                "splash_type" to advertisingConfig?.type,
                "is_skippable" to advertisingConfig?.isForce,
                "display_time" to advertisingConfig?.countDown,
            )
        )
    }
}
