/*
 * Holds the string keys that name each quick tool; DeviceConfig builds its FastToolBean lists from
 * these constants. Several values also equal literal functionKeys in DeviceConfig.availableTools,
 * so the two stay in step only by hand.
 */
package com.pelraren.control.constant

object FastToolsConstant {

    const val ALL_TOOL = "all_tool"

    const val REMOTE = "remote"

    const val CP01_REMOTE = "remote_cp01"

    const val ATMOSPHERE = "ambience_speaker"

    const val LIGHTING = "lighting"

    const val WALL = "photo_wall"

    const val SOUND_SEARCH = "voice_search"

    /**
     * The value does not follow the name: CLEAR is "clean_memory", the same literal as the
     * clean_memory descriptor.
     */
    const val CLEAR = "clean_memory"

    const val SCREENSHOT = "screenshots"

    const val AI_FOCUS = "auto_focus"

    const val SCALE = "scale"

    const val SOUND_BRIGHT = "sound_bright"
    const val MUSIC_MODE = "music_mode"

    const val MANUAL_FOCUS = "set_focus"

    const val BRIGHT_MODE = "bright_mode"

    const val SOUND_MODE = "sound_mode"

    const val CP01_LIGHT = "cp01_light"

    const val POWER_OFF_SCREEN = "power_off_Screen"

    const val POWER_OFF_DEVICE = "power_off_device"

    const val ALL_SETTING = "all_setting"

    const val MIRROR = "mirror"

    const val DEVICE_UPDATE = "device_update"

    /**
     * FILE holds "send_file_to_tv", so anything matching by value must use that string, not the
     * constant's name.
     */
    const val FILE = "send_file_to_tv"

    const val RESOURCE = "local_source"

    const val FLAT_WALL = "wall_leveling"

    const val WALL_ELF = "ai_elfin"

    const val HEALTH = "health"

    const val PICTURE_MODE = "picture_mode"

    const val CP01_HEALTH = "cp01_health"

    const val AUTO_K = "autoK"
    const val CURTAIN_ALIGNMENT = "curtain_alignment" // 幕布对齐

    const val WAKE = "wake"

    const val INPUT = "input"

    const val DEVICE_INFO = "device_info"

    /**
     * THREE_DIMENSIONAL holds "sd_setting", the same literal as the 3D descriptor's functionKey.
     */
    const val THREE_DIMENSIONAL = "sd_setting"

    const val NFC = "nfc"

}
