/*
 * Bundles per-tool settings objects into one immutable value with generated equality and copy.
 */
package com.pelraren.zhushou.main

/**
 * All fifteen properties are non-null, so each must be supplied.
 */
data class FastToolsConfig(
    val all_setting: AllSetting,
    val autoK: AutoK,
    val auto_focus: AutoFocus,
    val clean_memory: CleanMemory,
    val curtain_alignment: CurtainAlignment,
    val local_source: LocalSource,
    val mirror: Mirror,
    val music_mode: MusicMode,
    val remote: Remote,
    val scale: Scale,
    val screenshots: Screenshots,
    val sd_setting: SdSetting,
    val send_file_to_tv: SendFileToTv,
    val set_focus: SetFocus,
    val sound: Sound
)
