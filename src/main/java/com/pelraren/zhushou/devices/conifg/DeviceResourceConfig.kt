/*
 * Maps a key from the device quick-tool list to its display data. getToolRes returns a ToolResBean
 * that holds a localized title from App.instance and a drawable id chosen by lightStyle. Two keys,
 * mirror and music_mode, also read live state from App.globalInstance.getMirrorState() and
 * DeviceManager.isMusicMode() and pass it as a third argument. Their result therefore changes
 * between calls and must be fetched again after that state changes. Keys are matched exactly and
 * case-sensitively, so autoK must keep its capital K.
 */
package com.pelraren.zhushou.devices.conifg

import com.pelraren.control.device.DeviceManager
import com.pelraren.frame.base.application.App
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.tool.mode.ToolResBean

/**
 * Holds no state of its own. Each call builds a new ToolResBean, and the title is resolved through
 * App.instance on every call rather than cached.
 */
object DeviceResourceConfig {

    /**
     * 获取设备工具工具项资源图
     */
    fun getToolRes(type: String, lightStyle: Boolean = true): ToolResBean {
        // Each branch returns immediately; only an unmatched key falls through to the default
        // below. "all_tool" and "cp01_health" ignore lightStyle and always return one drawable.
        // "photo_wall" and "ambience_speaker" take resources from the com.pelraren.zhushou.res module
        // rather than this module's R, so those ids must be kept in that module. For "health" and
        // "lighting", the non-light drawables are the remote-specific variants rather than a plain
        // dark version.
        when (type) {
            "device_info" -> return ToolResBean(
                App.instance.getString(R.string.device_fast_tool_deviceInformation),
                if (lightStyle) R.drawable.ic_tool_device_info_light else R.drawable.ic_tool_device_info
            )
            "sd_setting" -> return ToolResBean(
                App.instance.getString(R.string.device_fast_tool_3d),
                if (lightStyle) R.drawable.ic_tool_3d_light else R.drawable.ic_tool_3d
            )
            "bright_mode" -> return ToolResBean(
                App.instance.getString(R.string.device_cp01_control_light_mode),
                if (lightStyle) R.drawable.ic_tool_bright_mode_light else R.drawable.ic_tool_bright_mode
            )
            "local_source" -> return ToolResBean(
                App.instance.getString(R.string.device_fast_tool_resource),
                if (lightStyle) R.drawable.ic_tool_res_light else R.drawable.ic_tool_res
            )
            "ai_elfin" -> return ToolResBean(
                App.instance.getString(R.string.device_fast_tool_wal_elf),
                if (lightStyle) R.drawable.ic_tool_wall_elf_light else R.drawable.ic_tool_wall_elf
            )
            "health" -> return ToolResBean(
                App.instance.getString(R.string.device_fast_cp02_health),
                if (lightStyle) R.drawable.ic_tool_cp02_health else R.drawable.ic_tool_cp02_health_remote
            )
            "send_file_to_tv" -> return ToolResBean(
                App.instance.getString(R.string.device_fast_tool_file),
                if (lightStyle) R.drawable.ic_tool_file_light else R.drawable.ic_tool_file
            )
            "mirror" -> if (App.globalInstance.getMirrorState()) {
                // Mirroring active: the title switches to the active-screen string and the light
                // drawable switches to its active variant, with true as the third argument. The
                // non-light drawable is ic_tool_mirror in both states, so in that style only the
                // title and the flag show the state.
                return ToolResBean(
                    App.instance.getString(R.string.device_fast_tool_screen_active),
                    if (lightStyle) R.drawable.ic_tool_mirror_light_activit else R.drawable.ic_tool_mirror,
                    true
                )
            } else {
                // Mirroring inactive: the default screen title and light drawable, with false as
                // the third argument.
                return ToolResBean(
                    App.instance.getString(R.string.device_fast_tool_screen),
                    if (lightStyle) R.drawable.ic_tool_mirror_light else R.drawable.ic_tool_mirror,
                    false
                )
            }
            "remote" -> return ToolResBean(
                App.instance.getString(R.string.device_fast_tool_remote),
                if (lightStyle) R.drawable.ic_tool_remote_light else R.drawable.ic_tool_remote
            )
            "picture_mode" -> return ToolResBean(
                App.instance.getString(R.string.device_cp01_control_image_mode),
                if (lightStyle) R.drawable.ic_tool_picture_mode_light else R.drawable.ic_tool_picture_mode
            )
            "music_mode" -> if (!DeviceManager.isMusicMode()) {
                // The condition is negated, so this first branch is the music-mode-off case. It
                // passes false, which matches the flag meaning used in the mirror branch.
                return ToolResBean(
                    App.instance.getString(R.string.device_fast_tool_music),
                    if (lightStyle) R.drawable.ic_tool_music_light else R.drawable.ic_tool_music,
                    false
                )
            } else {
                // Music mode on: the title stays the same and only the light drawable changes to
                // its active variant. In non-light style the two music states therefore differ
                // only in the third argument.
                return ToolResBean(
                    App.instance.getString(R.string.device_fast_tool_music),
                    if (lightStyle) R.drawable.ic_tool_music_light_activit else R.drawable.ic_tool_music,
                    true
                )
            }
            "photo_wall" -> return ToolResBean(
                App.instance.getString(R.string.device_fast_tool_wall),
                if (lightStyle) com.pelraren.zhushou.res.R.drawable.ic_tool_wall_light_new else R.drawable.ic_tool_wall
            )
            "sound_mode" -> return ToolResBean(
                App.instance.getString(R.string.device_cp01_control_sound_effect),
                if (lightStyle) R.drawable.ic_tool_sound_mode_light else R.drawable.ic_tool_sound_mode
            )
            "auto_focus" -> return ToolResBean(
                App.instance.getString(R.string.device_fast_tool_ai_focus),
                if (lightStyle) R.drawable.ic_tool_focus_auto_light else R.drawable.ic_tool_focus_auto
            )
            "screenshots" -> return ToolResBean(
                App.instance.getString(R.string.device_fast_tool_screenshot),
                if (lightStyle) R.drawable.ic_tool_screenshot_light else R.drawable.ic_tool_screenshot
            )
            "nfc" -> return ToolResBean(
                App.instance.getString(R.string.device_fast_tool_nfc),
                if (lightStyle) R.drawable.ic_tool_nfc_light else R.drawable.ic_tool_nfc
            )
            "autoK" -> return ToolResBean(
                App.instance.getString(R.string.device_fast_tool_auto_k),
                if (lightStyle) R.drawable.ic_tool_check_light else R.drawable.ic_tool_check
            )
            "input" -> return ToolResBean(
                App.instance.getString(R.string.device_fast_tool_edit),
                if (lightStyle) R.drawable.ic_tool_input_light else R.drawable.ic_tool_input
            )
            "scale" -> return ToolResBean(
                App.instance.getString(R.string.device_fast_tool_scale),
                if (lightStyle) R.drawable.ic_tool_scale_light else R.drawable.ic_tool_scale
            )
            "all_setting" -> return ToolResBean(
                App.instance.getString(R.string.device_fast_tool_all_setting),
                if (lightStyle) R.drawable.ic_tool_setting_light else R.drawable.ic_tool_setting
            )
            "voice_search" -> return ToolResBean(
                App.instance.getString(R.string.device_fast_tool_sound),
                if (lightStyle) R.drawable.ic_tool_voice_light else R.drawable.ic_tool_voice
            )
            "ambience_speaker" -> return ToolResBean(
                App.instance.getString(com.pelraren.zhushou.res.R.string.device_fast_tool_atmosphere),
                if (lightStyle) R.drawable.ic_tool_atmosphere_light else R.drawable.ic_tool_atmosphere
            )
            "wall_leveling" -> return ToolResBean(
                App.instance.getString(R.string.device_fast_tool_flat_wall),
                if (lightStyle) R.drawable.ic_tool_flat_wall_light else R.drawable.ic_tool_flat_wall
            )
            "set_focus" -> return ToolResBean(
                App.instance.getString(R.string.device_fast_tool_focus),
                if (lightStyle) R.drawable.ic_tool_focus_user_light else R.drawable.ic_tool_focus_user
            )
            "curtain_alignment" -> return ToolResBean(
                App.instance.getString(R.string.device_fast_tool_curtain_alignment),
                if (lightStyle) R.drawable.ic_tool_curtain_light else R.drawable.ic_tool_curtain
            )
            "lighting" -> return ToolResBean(
                App.instance.getString(R.string.device_fast_cp02_light),
                if (lightStyle) R.drawable.ic_tool_cp02_light else R.drawable.ic_tool_cp02_buble_remote
            )
            "sound_bright" -> return ToolResBean(
                App.instance.getString(R.string.device_cp01_control_sound_bright),
                if (lightStyle) R.drawable.ic_tool_sound_bright_light else R.drawable.ic_tool_sound_bright_light
            )
            "clean_memory" -> return ToolResBean(
                App.instance.getString(R.string.device_fast_tool_clear),
                if (lightStyle) R.drawable.ic_tool_clear_light else R.drawable.ic_tool_clear
            )
            "all_tool" -> return ToolResBean(
                App.instance.getString(R.string.device_fast_tool_all_tool),
                R.drawable.ic_tool_all_tool
            )
            "cp01_health" -> return ToolResBean(
                App.instance.getString(R.string.device_cp01_control_health),
                R.drawable.ic_tool_wake
            )

        }
        // An empty title and resource id 0. Android never assigns id 0 to a real resource, and
        // loading it as a drawable fails, so callers need to check for 0 before using the icon.
        return ToolResBean("", 0)
    }

}
