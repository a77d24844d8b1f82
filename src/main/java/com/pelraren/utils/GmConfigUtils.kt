/*
 * Turns a settings configuration JSON string into maps from integer UI value to short mode names
 * for video ratio, picture mode, sound effect and the two 3D directions. Each getter finds the
 * page whose "pageTag" equals a given tag by a depth-first search through nested "ItemData" or
 * "itemDataList" arrays. It then walks that page's item array and keeps items that have an
 * "itemVal" and an "itemTag" with the expected prefix. The configuration string is fetched from
 * GimiConfigManager.getUserConfig(0) on first use and cached, and setConfig can replace it.
 * Whether in-UI video ratio is enabled is worked out once and kept, so setConfig does not change
 * it.
 */
package com.pelraren.utils

import com.pelraren.device.GmDeviceInfo
import com.pelraren.gmuiapi.manager.GimiConfigManager
import com.pelraren.gmuiapi.simpleCatch
import com.pelraren.system.GmSystemInfo
import org.json.JSONArray
import org.json.JSONObject

@Suppress("unused")
object GmConfigUtils {

    /**
     * Maps an itemTag to the picture mode name, and any tag not listed here gets an empty name.
     */
    private val mPictureModeMap = mapOf(
        "com.pelraren.settings.image.mode.ai" to "ai",
        "com.pelraren.settings.image.mode.movice" to "movie",
        "com.pelraren.settings.image.mode.office" to "office",
        "com.pelraren.settings.image.mode.game" to "game",
        "com.pelraren.settings.image.mode.soft" to "soft",
        "com.pelraren.settings.image.mode.light" to "dynamic",
        "com.pelraren.settings.image.mode.football" to "football",
        "com.pelraren.settings.image.mode" to "user"
    )

    private val mSoundEffectMap = mapOf(
        "com.pelraren.settings.soundEffect.ai" to "ai",
        "com.pelraren.settings.soundEffect.k_song" to "song",
        "com.pelraren.settings.soundEffect.news" to "news",
        "com.pelraren.settings.soundEffect.auto" to "auto",
        "com.pelraren.settings.soundEffect.music" to "music",
        "com.pelraren.settings.soundEffect.movie" to "movie",
        "com.pelraren.settings.soundEffect.sports" to "sports",
    )

    private val m2dTo3dMap = mapOf(
        "com.pelraren.settings.3d.close3d" to "close3d",
        "com.pelraren.settings.3d.2to3d" to "2dTo3d",
        "com.pelraren.settings.3d.lr3d" to "lr3d",
        "com.pelraren.settings.3d.tb3d" to "tb3d",
        "com.pelraren.settings.3d.blue3d" to "blue3d",
        "com.pelraren.settings.3d.auto3d" to "auto3d"
    )

    private val m3dTo2dMap = mapOf(
        "com.pelraren.settings.3d.lr3dTo2d" to "lr3dTo2d",
        "com.pelraren.settings.3d.tb3dTo2d" to "tb3dTo2d"
    )

    // Legacy 3D mode values mapped to the newer byte-based 3D types
    val mOldToNew3DMap = mapOf(
        0 to 1.toByte(),
        1 to 2.toByte(),
        2 to 3.toByte(),
        3 to 4.toByte(),
        5 to 5.toByte(),
        9 to 5.toByte(),
        6 to 6.toByte()
    )

    /**
     * Reverse of mOldToNew3DMap, but not a full inverse: byte 6 has no entry, and old values 5 and
     * 9 both become 5, which maps back only to 5.
     */
    val mNewToOld3DMap = mapOf(
        1.toByte() to 0,
        2.toByte() to 1,
        3.toByte() to 2,
        4.toByte() to 3,
        5.toByte() to 5
    )

    private val mVideoRatioMap = mapOf(
        "com.pelraren.settings.ratio.auto" to "auto",
        "com.pelraren.settings.ratio.16_9" to "16_9",
        "com.pelraren.settings.ratio.16_10" to "16_10",
        "com.pelraren.settings.ratio.4_3" to "4_3",
        "com.pelraren.settings.ratio.none" to "original"
    )

    /**
     * Fixed UI values for known ratio tags, used in place of the item's own itemVal.
     */
    private val mVideoRatioValueMap = mapOf(
        "com.pelraren.settings.ratio.auto" to 3,
        "com.pelraren.settings.ratio.16_9" to 1,
        "com.pelraren.settings.ratio.16_10" to 0,
        "com.pelraren.settings.ratio.4_3" to 2,
        "com.pelraren.settings.ratio.none" to 5
    )

    /**
     * Key names tried in this order, both for the nested page lists and for a page's item array.
     */
    private val mListKeyList = listOf("ItemData", "itemDataList")

    /**
     * Cached configuration string; when it is null or empty, the next read fetches it again.
     */
    private var mSettingConfigs: String? = null
    /**
     * Null until isInUIVideoRatioEnabled first runs, then holds that result for good.
     */
    private var mIsInUIVideoRatioEnabled: Boolean? = null

    /**
     * Worked out again on each access from GmDeviceInfo.mPlatform; true only on an exact,
     * case-sensitive match with one of the listed platform names.
     */
    private val mIsMcuVideoRatioEnabled: Boolean
        get() {
            val platform = GmDeviceInfo.mPlatform
            return "mainz" == platform || "mst628" == platform || "mst638" == platform
                    || "maxim" == platform || "m7221" == platform || "mst918" == platform
                    || "monaco" == platform || "maserati" == platform
        }

    @JvmStatic
    fun isMcuVideoRatioEnables(): Boolean = mIsMcuVideoRatioEnabled

    @JvmStatic
    fun isInUIVideoRatioEnabled(): Boolean {
        // The first call stores its result, so later changes to the configuration, including
        // through setConfig, do not change the answer. A null or empty ratio map is stored as
        // false.
        return mIsInUIVideoRatioEnabled ?: run {
            val ratios = getVideRatios()
            (ratios != null && ratios.isNotEmpty()).also { mIsInUIVideoRatioEnabled = it }
        }
    }

    @JvmStatic
    fun getVideRatios(): Map<Int, String>? {
        // When no configuration is available, the result is an empty map rather than null, unlike
        // the other getters; the isNotEmpty check above handles both cases.
        return simpleCatch {
            val map: MutableMap<Int, String> = LinkedHashMap()
            getConfigFromSetting()?.let { configs ->
                val jsonObj = findJSONObject(JSONObject(configs), "pageTag", "com.pelraren.settings.ratio", mListKeyList)
                findJSONArray(jsonObj, mListKeyList)?.let { array ->
                    for (i in 0 until array.length()) {
                        // Every element of the item array must be a JSONObject, and any other
                        // element throws ClassCastException inside the simpleCatch block.
                        val obj = array[i] as JSONObject
                        var uiValue: Int = obj.optInt("itemVal", -1)
                        val tag: String = obj.optString("itemTag")
                        if (uiValue != -1 && tag.isNotEmpty() && tag.startsWith("com.pelraren.settings.ratio")) {
                            // Known ratio tags take their fixed value from mVideoRatioValueMap,
                            // overriding itemVal; e.g. "com.pelraren.settings.ratio.none" is stored
                            // under 5 whatever its itemVal. Unknown ratio tags keep itemVal and
                            // get an empty name.
                            mVideoRatioValueMap[tag]?.let { uiValue = it }
                            val name: String = mVideoRatioMap[tag] ?: ""
                            // When two items share a UI value, the later name wins but the key
                            // keeps its first position in the LinkedHashMap, because re-putting a
                            // key does not change its order.
                            map[uiValue] = name
                        }
                    }
                }
            }
            map
        }
    }

    @JvmStatic
    fun getPictureModes(): Map<Int, String>? = simpleCatch { getPictureModesFormSetting() }

    fun getPictureModesFormSetting(): Map<Int, String>? {
        return simpleCatch {
            // Unlike getVideRatios, a missing configuration or a missing item array gives null
            // here.
            val configs: String = getConfigFromSetting() ?: return@simpleCatch null
            val map = LinkedHashMap<Int, String>()
            val jsonObj = findJSONObject(JSONObject(configs), "pageTag", "com.pelraren.settings.image", mListKeyList)
            val array = findJSONArray(jsonObj, mListKeyList) ?: return@simpleCatch null
            for (i in 0 until array.length()) {
                val obj = array[i] as JSONObject
                val type = obj.optInt("itemVal", -1)
                val tag = obj.optString("itemTag")
                // The generic "com.pelraren.settings.image.mode" tag may come without itemVal; it is
                // then given UI value 3 instead of being dropped.
                val uiValue = if ("com.pelraren.settings.image.mode" == tag && -1 == type) 3 else type
                // The prefix check also accepts the bare "com.pelraren.settings.image.mode" tag,
                // which mPictureModeMap maps to "user".
                if (uiValue != -1 && !tag.isNullOrEmpty() && tag.startsWith("com.pelraren.settings.image.mode")) {
                    // For example, {"itemTag":"com.pelraren.settings.image.mode.game","itemVal":4}
                    // gives key 4 with the name "game".
                    val name: String = mPictureModeMap[tag] ?: ""
                    map[uiValue] = name
                }
            }
            map
        }
    }

    @JvmStatic
    fun getSoundEffect(): Map<Int, String>? = simpleCatch { getSoundEffectFromSetting() }

    fun getSoundEffectFromSetting(): Map<Int, String>? {
        return simpleCatch {
            val configs = getConfigFromSetting() ?: return@simpleCatch null
            val map = LinkedHashMap<Int, String>()
            val jsonObj = findJSONObject(JSONObject(configs), "pageTag", "com.pelraren.settings.soundEffect", mListKeyList)
            // Falls back to the "com.pelraren.settings.sound" page when no "soundEffect" page exists;
            // the item tags must still start with "com.pelraren.settings.soundEffect" to be kept.
            val itemObj = jsonObj ?: findJSONObject(JSONObject(configs), "pageTag", "com.pelraren.settings.sound", mListKeyList)
            val array = findJSONArray(itemObj, mListKeyList) ?: return@simpleCatch null
            for (i in 0 until array.length()) {
                val obj = array[i] as JSONObject
                // The fixed values below apply even when itemVal is absent, so a movie item with
                // no itemVal is still kept under key 1.
                var uiValue = obj.optInt("itemVal", -1)
                val tag = obj.optString("itemTag")
                // Some sound effects use fixed UI values regardless of the configured itemVal
                uiValue = when (tag) {
                    "com.pelraren.settings.soundEffect.movie" -> 1
                    "com.pelraren.settings.soundEffect.music" -> 2
                    "com.pelraren.settings.soundEffect.auto" -> 3
                    else -> uiValue
                }
                // For example, {"itemTag":"com.pelraren.settings.soundEffect.music","itemVal":7}
                // ends up as key 2 with the name "music".
                if (uiValue != -1 && tag.isNotEmpty() && tag.startsWith("com.pelraren.settings.soundEffect")) {
                    val name: String = mSoundEffectMap[tag] ?: ""
                    map[uiValue] = name
                }
            }
            map
        }
    }

    /**
     * The newer byte-based 3D types apply from a Pelraren API version of 300 upward.
     */
    @JvmStatic
    fun isNew3dNeeded(): Boolean = GmSystemInfo.mPelrarenApiVersion >= 300

    @JvmStatic
    fun get2dTo3dList(): Map<Byte, String>? = simpleCatch { get2dTo3dFromSetting() }

    fun get2dTo3dFromSetting(): Map<Byte, String>? {
        return simpleCatch {
            val configs = getConfigFromSetting() ?: return@simpleCatch null
            val map = LinkedHashMap<Byte, String>()
            val jsonObj = findJSONObject(JSONObject(configs), "pageTag", "com.pelraren.settings.3d", mListKeyList)
            val array = findJSONArray(jsonObj, mListKeyList) ?: return@simpleCatch null
            for (i in 0 until array.length()) {
                val obj = array[i] as JSONObject; val uiValue = obj.optInt("itemVal", -1)
                val tag = obj.optString("itemTag")
                // toByte keeps only the low 8 bits, so an itemVal of 257 becomes key 1. The -1
                // check below uses the int, before this conversion.
                val type = uiValue.toByte()
                // Both directions share the "com.pelraren.settings.3d" page, so items are split by
                // whether the tag contains "3dTo2d". This getter keeps the ones that do not, and
                // get3dTo2dFromSetting keeps the rest.
                if (uiValue != -1 && tag.startsWith("com.pelraren.settings.3d") && !tag.contains("3dTo2d")) {
                    val name: String = m2dTo3dMap[tag] ?: ""
                    map[type] = name
                }
            }
            map
        }
    }

    @JvmStatic
    fun get3dTo2dList(): Map<Byte, String>? = simpleCatch { get3dTo2dFromSetting() }

    fun get3dTo2dFromSetting(): Map<Byte, String>? {
        return simpleCatch {
            val configs = getConfigFromSetting() ?: return@simpleCatch null
            val map = LinkedHashMap<Byte, String>()
            val jsonObj = findJSONObject(JSONObject(configs), "pageTag", "com.pelraren.settings.3d", mListKeyList)
            val array = findJSONArray(jsonObj, mListKeyList) ?: return@simpleCatch null
            for (i in 0 until array.length()) {
                val obj = array[i] as JSONObject; val uiValue = obj.optInt("itemVal", -1)
                val tag = obj.optString("itemTag")
                val type = uiValue.toByte()
                // Complement of the filter in get2dTo3dFromSetting: only tags that contain
                // "3dTo2d" are kept, named through m3dTo2dMap.
                if (uiValue != -1 && tag.startsWith("com.pelraren.settings.3d") && tag.contains("3dTo2d")) {
                    val name: String = m3dTo2dMap[tag] ?: ""
                    map[type] = name
                }
            }
            map
        }
    }

    /**
     * Returns the array under the first key in keyList that holds one. It returns null when
     * jsonObj is null or no key matches.
     */
    private fun findJSONArray(jsonObj: JSONObject?, keyList: List<String>): JSONArray? {
        for (key in keyList) {
            return jsonObj?.optJSONArray(key) ?: continue
        }
        return null
    }

    /**
     * Runs one full search per list key, in order, and returns the first hit. A single search
     * follows only one key name, so a tree that nests "ItemData" inside "itemDataList" is not
     * searched across both.
     */
    private fun findJSONObject(jsonObj: JSONObject?, key: String, value: String, keyList: List<String>): JSONObject? {
        for (k in keyList) return findJSONObject(jsonObj, key, value, k) ?: continue
        return null
    }

    /**
     * Pre-order depth-first search that checks a node before its children and returns the first
     * object whose key field equals value. A node without the listKey array ends that branch with
     * null, and each child must be a JSONObject.
     */
    private fun findJSONObject(jsonObj: JSONObject?, key: String, value: String, listKey: String): JSONObject? {
        jsonObj?.let {
            if (value == jsonObj.optString(key)) return jsonObj
            val array = jsonObj.optJSONArray(listKey)
            array?.let {
                for (i in 0 until array.length()) {
                    return findJSONObject(array[i] as JSONObject, key, value, listKey) ?: continue
                }
            } ?: return null
        }
        return null
    }

    private fun getConfigFromSetting(): String? {
        // A failed or empty fetch leaves the cache null or empty, so the fetch is tried again on
        // the next call.
        if (mSettingConfigs.isNullOrEmpty()) mSettingConfigs = getConfigs()
        return mSettingConfigs
    }

    private fun getConfigs(): String? = simpleCatch { GimiConfigManager.getUserConfig(0) }

    fun setConfig(config: String) {
        // Later getter calls parse this string instead of the fetched one. An empty string makes
        // the next read fetch again, and the cached video ratio flag is not reset.
        mSettingConfigs = config
    }
}
