/*
 * Collects string keys for device feature states as plain constants. Some values equal literals
 * that DeviceConfig passes to FastToolBean: LIGHT_MODEL is "lightMode", PICTURE_MODEL is
 * "imageMode" and SOUND_EFFECT_MODEL is "soundEffect".
 */
package com.pelraren.control.constant

object FeatureStateKey {
    const val POWER_OFF_SYSTEM_UI = "POWER_OFF_SYSTEM_UI"
    const val POWER_SLEEP_SYSTEM_UI = "POWER_SLEEP_SYSTEM_UI"
    const val TIME_POWER_OFF_SYSTEM_UI = "TIME_POWER_OFF_SYSTEM_UI"//定时关机
    const val VOLUME = "VOLUME_SYSTEM_UI"
    const val VIDEO_HISTORY = "VIDEO_HISTORY_LIST_HOME"//历史影像

    const val COUNT_DOWN = "SEND_COUNT_DOWN_MINUTE_TIME_SYSTEM_UI"
    /**
     * The three colour keys and the reset key share the "pictureColor" prefix and differ only in
     * their suffix.
     */
    const val LIGHT_COLOR_RED = "pictureColorRed"
    const val LIGHT_COLOR_GREEN = "pictureColorGreen"
    const val LIGHT_COLOR_BLUE = "pictureColorBlue"
    const val LIGHT_COLOR_RESET = "pictureColorReset"
    const val LIGHT_MODEL = "lightMode"
    const val LIGHT = "pictureLight"

    const val SOUND = "sound"
    const val PICTURE = "picture"

    const val PICTURE_MODEL = "imageMode"
    const val SOUND_EFFECT_MODEL = "soundEffect"

    /**
     * Unlike the other members, this one is named in lower camel case, identical to its value.
     */
    const val lightSourceMode = "lightSourceMode"

    const val LIGHT_CONTROL_02 = "lightControl"
    const val LIGHT_MODE_02 = "ceilingLampMode"

    const val IOT_PARTS = "PELRAREN_IOT_DEVICES"

    const val SHUT_SCREEN_SYSTEM_UI = "SHUT_SCREEN_SYSTEM_UI"

    const val THREED = "3d"

    const val IMAGE = "image"

    const val SUPPORT_SECOND_GROUP = "SUPPORT_SECOND_GROUP"

    const val MODE_SCREEN_SAVER = "MODE_SCREEN_SAVER"
}
