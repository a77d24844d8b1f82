/*
 * Holds a system brightness level and overall and per-channel R, G and B brightness levels as
 * mutable Shorts, each defaulting to -1.
 */
package com.pelraren.device.bean

data class UserLumensLevel(
	var u16SysSettingLevel:Short = -1,
	var u16AllLevelBy1000: Short = -1,
	/* R的相对亮度，保留三位小数，如0.234 */
	var u16RLevelBy1000: Short = -1,
	/* G的相对亮度，保留三位小数，如0.234 */
	var u16GLevelBy1000: Short =  -1,
	/* B的相对亮度，保留三位小数，如0.234 */
	var u16BLevelBy1000: Short =  -1,

)
