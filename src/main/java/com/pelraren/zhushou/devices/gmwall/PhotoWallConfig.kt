/*
 * Catalogues the photo-wall template keys and turns a chosen key into what is needed to show it.
 * The list properties each build a fresh list of PhotoTemplateData entries, each pairing a key or
 * an index with a string resource and a cover image. availableTemplates also asks GMWallManager
 * which templates the device supports. A key from those lists goes to getFrameDataList for the
 * oak, metal and oils frame layouts, or to getDynamicList for the dynamic template.
 * getTemPlatePhotoCount and getTemPlateType classify the same key. Nothing is cached or stored
 * between calls, so the members can be used in any order.
 */
package com.pelraren.zhushou.devices.gmwall

import com.pelraren.frame.base.utils.ResourceUtil
import com.pelraren.zhushou.devices.gmwall.bean.LayoutBean
import com.pelraren.zhushou.devices.gmwall.bean.PhotoFrameData
import com.pelraren.zhushou.devices.gmwall.bean.PhotoTemplateData
import com.pelraren.zhushou.res.R

object PhotoWallConfig {

    /**
     * Key of the only dynamic template. getFrameDataList builds nothing for it. getDynamicList,
     * getTemPlatePhotoCount (7) and getTemPlateType (TEMPLATE_DYNAMIC) each handle it explicitly.
     */
    const val DYNAMIC_1 = "DYNAMIC_1"

    /**
     * TEMPLATE_STATIC, TEMPLATE_DYNAMIC and TEMPLATE_CUSTOM are the only values getTemPlateType
     * returns. TEMPLATE_STATIC is also its fallback.
     */
    const val TEMPLATE_STATIC = 1

    const val TEMPLATE_DYNAMIC = 2

    const val TEMPLATE_CUSTOM = 3

    /**
     * Multi-frame keys follow FAMILY_N_M. For each one, getFrameDataList builds N frames and
     * getTemPlatePhotoCount returns N. M separates layouts that share a count: OAK_3_1, OAK_3_2
     * and OAK_3_3 each give three frames in different arrangements. All keys are matched by exact
     * string equality, case included.
     */
    const val OAK_2_1 = "OAK_2_1"
    const val OAK_2_2 = "OAK_2_2"
    const val OAK_2_3 = "OAK_2_3"
    const val OAK_2_4 = "OAK_2_4"
    const val OAK_2_5 = "OAK_2_5"

    const val OAK_3_1 = "OAK_3_1"
    const val OAK_3_2 = "OAK_3_2"
    const val OAK_3_3 = "OAK_3_3"

    const val OAK_4_1 = "OAK_4_1"
    const val OAK_4_2 = "OAK_4_2"

    const val OAK_5_1 = "OAK_5_1"
    const val OAK_5_2 = "OAK_5_2"

    /**
     * In single-frame keys, the two digits match the size pair and the drawable used in
     * getFrameDataList. For example, OAK_4X6 gives one frame with 4, 6 drawn with oak_4x6.
     * getTemPlateType maps all of these keys to TEMPLATE_CUSTOM.
     */
    const val OAK_3X3 = "OAK_3X3"
    const val OAK_3X4 = "OAK_3X4"
    const val OAK_4X3 = "OAK_4X3"
    const val OAK_4X6 = "OAK_4X6"
    const val OAK_6X6 = "OAK_6X6"
    const val OAK_8X6 = "OAK_8X6"


    /**
     * The oils family has one multi-frame layout per photo count from 2 to 5. Oak and metal have
     * between two and five layouts per count.
     */
    const val OILS_2_1 = "OILS_2_1"

    const val OILS_3_1 = "OILS_3_1"

    const val OILS_4_1 = "OILS_4_1"

    const val OILS_5_1 = "OILS_5_1"

    const val OILS_3X3 = "OILS_3X3"
    const val OILS_3X4 = "OILS_3X4"
    const val OILS_4X3 = "OILS_4X3"
    const val OILS_4X6 = "OILS_4X6"
    const val OILS_6X6 = "OILS_6X6"
    const val OILS_8X6 = "OILS_8X6"


    /**
     * Each metal layout uses the same numbers as the oak layout with the same suffix. Only the
     * frame type and the drawables differ.
     */
    const val METAL_2_1 = "METAL_2_1"
    const val METAL_2_2 = "METAL_2_2"
    const val METAL_2_3 = "METAL_2_3"
    const val METAL_2_4 = "METAL_2_4"
    const val METAL_2_5 = "METAL_2_5"

    const val METAL_3_1 = "METAL_3_1"
    const val METAL_3_2 = "METAL_3_2"
    const val METAL_3_3 = "METAL_3_3"

    const val METAL_4_1 = "METAL_4_1"
    const val METAL_4_2 = "METAL_4_2"

    const val METAL_5_1 = "METAL_5_1"
    const val METAL_5_2 = "METAL_5_2"

    const val METAL_3X3 = "METAL_3X3"
    const val METAL_3X4 = "METAL_3X4"
    const val METAL_4X3 = "METAL_4X3"
    const val METAL_4X6 = "METAL_4X6"
    const val METAL_6X6 = "METAL_6X6"
    const val METAL_8X6 = "METAL_8X6"

    /**
     * Frame-type codes passed as the first argument of PhotoFrameData. getFrameDataList picks
     * TYPE_OAK, TYPE_METAL or TYPE_OILS from the prefix of the key.
     */
    const val TYPE_OAK = 1
    const val TYPE_METAL = 2
    const val TYPE_OILS = 3
    const val TYPE_DYNAMIC_1 = 4


    @JvmStatic
    val availableTemplates: ArrayList<PhotoTemplateData>
        get() {
            // The list is built anew on every read. Callers can change the returned ArrayList
            // without affecting later reads, and the supported templates are queried again each
            // time.
            val data = ArrayList<PhotoTemplateData>()
            var temp = GMWallManager.instance.getSupportTemplate()
            // If the support list is null or lacks 9002, the dynamic entry is left out. The four
            // entries below are added in every case.
            if (temp != null) {
                // 9002: the device supports the dynamic template
                if (temp.contains(9002)) {
                    // Uses the key-first constructor, so this entry carries DYNAMIC_1. When
                    // present it comes first and pushes the other four down one position.
                    data.add(PhotoTemplateData(DYNAMIC_1, ResourceUtil.getString(R.string.dynamic_1), R.mipmap.dynamic_1))
                }
            }
            // These four use the other constructor: no key string, and 0 to 3 as the last
            // argument. That number does not track list position. With 9002 supported the list has
            // five entries, and simple_frames sits at index 1 while still holding 0.
            data.add(PhotoTemplateData(ResourceUtil.getString(R.string.simple_frames), R.mipmap.template_cover_simple_frames, 0))
            data.add(PhotoTemplateData(ResourceUtil.getString(R.string.simple_frames_2), R.mipmap.template_cover_simple_frames_2, 1))
            data.add(PhotoTemplateData(ResourceUtil.getString(R.string.oils), R.mipmap.template_cover_oils_paint, 2))
            data.add(PhotoTemplateData(ResourceUtil.getString(R.string.gm_wall_full_screen), R.drawable.real_template_full, 3))
            return data
        }


    /**
     * Holds all 18 single-frame keys: six sizes each for oak, metal and oils, in that order.
     * Unlike the per-family lists below, its labels come from family-specific strings such as
     * oak_3x3, so entries stay distinguishable in one list.
     */
    val availablePhotoFrame: List<PhotoTemplateData>
        get() {
            val data: MutableList<PhotoTemplateData> = ArrayList()
            data.add(PhotoTemplateData(OAK_3X3, ResourceUtil.getString(R.string.oak_3x3), R.mipmap.cover_oak_3x3))
            data.add(PhotoTemplateData(OAK_3X4, ResourceUtil.getString(R.string.oak_3x4), R.mipmap.cover_oak_3x4))
            data.add(PhotoTemplateData(OAK_4X3, ResourceUtil.getString(R.string.oak_4x3), R.mipmap.cover_oak_4x3))
            data.add(PhotoTemplateData(OAK_4X6, ResourceUtil.getString(R.string.oak_4x6), R.mipmap.cover_oak_4x6))
            data.add(PhotoTemplateData(OAK_6X6, ResourceUtil.getString(R.string.oak_6x6), R.mipmap.cover_oak_6x6))
            data.add(PhotoTemplateData(OAK_8X6, ResourceUtil.getString(R.string.oak_8x6), R.mipmap.cover_oak_8x6))
            data.add(PhotoTemplateData(METAL_3X3, ResourceUtil.getString(R.string.metal_3x3), R.mipmap.item_metal_3x3))
            data.add(PhotoTemplateData(METAL_3X4, ResourceUtil.getString(R.string.metal_3x4), R.mipmap.item_metal_3x4))
            data.add(PhotoTemplateData(METAL_4X3, ResourceUtil.getString(R.string.metal_4x3), R.mipmap.item_metal_4x3))
            data.add(PhotoTemplateData(METAL_4X6, ResourceUtil.getString(R.string.metal_4x6), R.mipmap.item_metal_4x6))
            data.add(PhotoTemplateData(METAL_6X6, ResourceUtil.getString(R.string.metal_6x6), R.mipmap.item_metal_6x6))
            data.add(PhotoTemplateData(METAL_8X6, ResourceUtil.getString(R.string.metal_8x6), R.mipmap.item_metal_8x6))
            data.add(PhotoTemplateData(OILS_3X3, ResourceUtil.getString(R.string.oils_3x3), R.mipmap.cover_oils_3x3))
            data.add(PhotoTemplateData(OILS_3X4, ResourceUtil.getString(R.string.oils_3x4), R.mipmap.cover_oils_3x4))
            data.add(PhotoTemplateData(OILS_4X3, ResourceUtil.getString(R.string.oils_4x3), R.mipmap.cover_oils_4x3))
            data.add(PhotoTemplateData(OILS_4X6, ResourceUtil.getString(R.string.oils_4x6), R.mipmap.cover_oils_4x6))
            data.add(PhotoTemplateData(OILS_6X6, ResourceUtil.getString(R.string.oils_6x6), R.mipmap.cover_oils_6x6))
            data.add(PhotoTemplateData(OILS_8X6, ResourceUtil.getString(R.string.oils_8x6), R.mipmap.cover_oils_8x6))
            return data
        }

    /**
     * Lists the six oak sizes in the order 3x3, 3x4, 4x3, 4x6, 6x6, 8x6. Labels come from the
     * shared frame_ strings, so the same text appears in all three family lists; only the key and
     * the cover tell them apart.
     */
    val oakFrameList: List<PhotoTemplateData>
        get() {
            val templates: MutableList<PhotoTemplateData> = ArrayList()
            templates.add(PhotoTemplateData(OAK_3X3, ResourceUtil.getString(R.string.frame_3x3), R.mipmap.cover_oak_3x3))
            templates.add(PhotoTemplateData(OAK_3X4, ResourceUtil.getString(R.string.frame_3x4), R.mipmap.cover_oak_3x4))
            templates.add(PhotoTemplateData(OAK_4X3, ResourceUtil.getString(R.string.frame_4x3), R.mipmap.cover_oak_4x3))
            templates.add(PhotoTemplateData(OAK_4X6, ResourceUtil.getString(R.string.frame_4x6), R.mipmap.cover_oak_4x6))
            templates.add(PhotoTemplateData(OAK_6X6, ResourceUtil.getString(R.string.frame_6x6), R.mipmap.cover_oak_6x6))
            templates.add(PhotoTemplateData(OAK_8X6, ResourceUtil.getString(R.string.frame_8x6), R.mipmap.cover_oak_8x6))
            return templates
        }

    /**
     * Same six sizes and shared labels as oakFrameList, with OILS_ keys and oils covers.
     */
    val oilsFrameList: List<PhotoTemplateData>
        get() {
            val templates: MutableList<PhotoTemplateData> = ArrayList()
            templates.add(PhotoTemplateData(OILS_3X3, ResourceUtil.getString(R.string.frame_3x3), R.mipmap.cover_oils_3x3))
            templates.add(PhotoTemplateData(OILS_3X4, ResourceUtil.getString(R.string.frame_3x4), R.mipmap.cover_oils_3x4))
            templates.add(PhotoTemplateData(OILS_4X3, ResourceUtil.getString(R.string.frame_4x3), R.mipmap.cover_oils_4x3))
            templates.add(PhotoTemplateData(OILS_4X6, ResourceUtil.getString(R.string.frame_4x6), R.mipmap.cover_oils_4x6))
            templates.add(PhotoTemplateData(OILS_6X6, ResourceUtil.getString(R.string.frame_6x6), R.mipmap.cover_oils_6x6))
            templates.add(PhotoTemplateData(OILS_8X6, ResourceUtil.getString(R.string.frame_8x6), R.mipmap.cover_oils_8x6))
            return templates
        }

    /**
     * Built from the METAL_ keys and the item_metal_ covers. A key chosen here therefore reaches
     * the METAL branches of getFrameDataList and yields TYPE_METAL frames.
     */
    val whiteWoodenFrameList: List<PhotoTemplateData>
        get() {
            val templates: MutableList<PhotoTemplateData> = ArrayList()
            templates.add(PhotoTemplateData(METAL_3X3, ResourceUtil.getString(R.string.frame_3x3), R.mipmap.item_metal_3x3))
            templates.add(PhotoTemplateData(METAL_3X4, ResourceUtil.getString(R.string.frame_3x4), R.mipmap.item_metal_3x4))
            templates.add(PhotoTemplateData(METAL_4X3, ResourceUtil.getString(R.string.frame_4x3), R.mipmap.item_metal_4x3))
            templates.add(PhotoTemplateData(METAL_4X6, ResourceUtil.getString(R.string.frame_4x6), R.mipmap.item_metal_4x6))
            templates.add(PhotoTemplateData(METAL_6X6, ResourceUtil.getString(R.string.frame_6x6), R.mipmap.item_metal_6x6))
            templates.add(PhotoTemplateData(METAL_8X6, ResourceUtil.getString(R.string.frame_8x6), R.mipmap.item_metal_8x6))
            return templates
        }


    /**
     * Turns a template key into the frames to draw. Every PhotoFrameData receives the same
     * cellSize, passed through unchanged; no size is computed here. Entries appear in the order of
     * the add calls.
     */
    fun getFrameDataList(key: String?, cellSize: Float): List<PhotoFrameData> {
        val dataList: MutableList<PhotoFrameData> = ArrayList()
        // There is no else branch. Null, unknown keys and DYNAMIC_1 all fall through and return an
        // empty list, not an error.
        when (key) {
            // Single-frame keys use the five-argument constructor: type, cellSize, the two digits
            // from the key, and the matching drawable. No extra numbers are passed.
            METAL_3X3 -> {
                dataList.add(PhotoFrameData(TYPE_METAL, cellSize, 3, 3, R.mipmap.metal_3x3))
            }

            METAL_3X4 -> {
                dataList.add(PhotoFrameData(TYPE_METAL, cellSize, 3, 4, R.mipmap.metal_3x4))
            }

            METAL_4X3 -> {
                dataList.add(PhotoFrameData(TYPE_METAL, cellSize, 4, 3, R.mipmap.metal_4x3))
            }

            METAL_4X6 -> {
                dataList.add(PhotoFrameData(TYPE_METAL, cellSize, 4, 6, R.mipmap.metal_4x6))
            }

            METAL_6X6 -> {
                dataList.add(PhotoFrameData(TYPE_METAL, cellSize, 6, 6, R.mipmap.metal_6x6))
            }

            METAL_8X6 -> {
                dataList.add(PhotoFrameData(TYPE_METAL, cellSize, 8, 6, R.mipmap.metal_8x6))
            }


            // Multi-frame keys use the seven-argument constructor, which adds two numbers after
            // the size pair. Here the two 4, 6 frames get 2 and 6 as the first extra number. The
            // gap of 4 equals their first size number, so read as cell offsets the frames sit edge
            // to edge.
            METAL_2_1 -> {
                dataList.add(PhotoFrameData(TYPE_METAL, cellSize, 4, 6, 2, 0, R.mipmap.metal_4x6))
                dataList.add(PhotoFrameData(TYPE_METAL, cellSize, 4, 6, 6, 0, R.mipmap.metal_4x6))
            }

            // The two 4, 3 frames share 4 as the first extra number. Their second extra numbers
            // are 0 and 3, which differ by 3, their second size number, so this pair stacks along
            // the other axis.
            METAL_2_2 -> {
                dataList.add(PhotoFrameData(TYPE_METAL, cellSize, 4, 3, 4, 0, R.mipmap.metal_4x3))
                dataList.add(PhotoFrameData(TYPE_METAL, cellSize, 4, 3, 4, 3, R.mipmap.metal_4x3))
            }

            METAL_2_3 -> {
                dataList.add(PhotoFrameData(TYPE_METAL, cellSize, 3, 4, 3, 1, R.mipmap.metal_3x4))
                dataList.add(PhotoFrameData(TYPE_METAL, cellSize, 3, 4, 6, 1, R.mipmap.metal_3x4))
            }

            // Mixes sizes: a 4, 6 frame at 1, then a 6, 6 frame at 1 + 4 = 5. The second frame
            // begins where the first one's extent ends.
            METAL_2_4 -> {
                dataList.add(PhotoFrameData(TYPE_METAL, cellSize, 4, 6, 1, 0, R.mipmap.metal_4x6))
                dataList.add(PhotoFrameData(TYPE_METAL, cellSize, 6, 6, 5, 0, R.mipmap.metal_6x6))
            }

            METAL_2_5 -> {
                dataList.add(PhotoFrameData(TYPE_METAL, cellSize, 4, 6, 0, 0, R.mipmap.metal_4x6))
                dataList.add(PhotoFrameData(TYPE_METAL, cellSize, 8, 6, 4, 0, R.mipmap.metal_8x6))
            }

            METAL_3_1 -> {
                dataList.add(PhotoFrameData(TYPE_METAL, cellSize, 4, 3, 1, 0, R.mipmap.metal_4x3))
                dataList.add(PhotoFrameData(TYPE_METAL, cellSize, 4, 3, 1, 3, R.mipmap.metal_4x3))
                dataList.add(PhotoFrameData(TYPE_METAL, cellSize, 6, 6, 5, 0, R.mipmap.metal_6x6))
            }

            METAL_3_2 -> {
                dataList.add(PhotoFrameData(TYPE_METAL, cellSize, 4, 3, 0, 0, R.mipmap.metal_4x3))
                dataList.add(PhotoFrameData(TYPE_METAL, cellSize, 4, 3, 0, 3, R.mipmap.metal_4x3))
                dataList.add(PhotoFrameData(TYPE_METAL, cellSize, 8, 6, 4, 0, R.mipmap.metal_8x6))
            }

            METAL_3_3 -> {
                dataList.add(PhotoFrameData(TYPE_METAL, cellSize, 3, 4, 1, 1, R.mipmap.metal_3x4))
                dataList.add(PhotoFrameData(TYPE_METAL, cellSize, 4, 6, 4, 0, R.mipmap.metal_4x6))
                dataList.add(PhotoFrameData(TYPE_METAL, cellSize, 3, 4, 8, 1, R.mipmap.metal_3x4))
            }


            // Four 3, 4 frames at 0, 3, 6 and 9, and 9 + 3 = 12. No shown layout goes past 12 in
            // the first extra number plus first size. No layout goes past 6 in the second extra
            // number plus second size.
            METAL_4_1 -> {
                dataList.add(PhotoFrameData(TYPE_METAL, cellSize, 3, 4, 0, 1, R.mipmap.metal_3x4))
                dataList.add(PhotoFrameData(TYPE_METAL, cellSize, 3, 4, 3, 1, R.mipmap.metal_3x4))
                dataList.add(PhotoFrameData(TYPE_METAL, cellSize, 3, 4, 6, 1, R.mipmap.metal_3x4))
                dataList.add(PhotoFrameData(TYPE_METAL, cellSize, 3, 4, 9, 1, R.mipmap.metal_3x4))
            }

            METAL_4_2 -> {
                dataList.add(PhotoFrameData(TYPE_METAL, cellSize, 4, 3, 2, 0, R.mipmap.metal_4x3))
                dataList.add(PhotoFrameData(TYPE_METAL, cellSize, 4, 3, 2, 3, R.mipmap.metal_4x3))
                dataList.add(PhotoFrameData(TYPE_METAL, cellSize, 4, 3, 6, 0, R.mipmap.metal_4x3))
                dataList.add(PhotoFrameData(TYPE_METAL, cellSize, 4, 3, 6, 3, R.mipmap.metal_4x3))
            }

            // Two 3, 3 frames stand on each side of a 6, 6 frame. The left pair sits at 0 with 0
            // and 3, the large frame at 3, and the right pair at 3 + 6 = 9, again with 0 and 3.
            METAL_5_1 -> {
                dataList.add(PhotoFrameData(TYPE_METAL, cellSize, 3, 3, 0, 0, R.mipmap.metal_3x3))
                dataList.add(PhotoFrameData(TYPE_METAL, cellSize, 3, 3, 0, 3, R.mipmap.metal_3x3))
                dataList.add(PhotoFrameData(TYPE_METAL, cellSize, 6, 6, 3, 0, R.mipmap.metal_6x6))
                dataList.add(PhotoFrameData(TYPE_METAL, cellSize, 3, 3, 9, 0, R.mipmap.metal_3x3))
                dataList.add(PhotoFrameData(TYPE_METAL, cellSize, 3, 3, 9, 3, R.mipmap.metal_3x3))
            }

            METAL_5_2 -> {
                dataList.add(PhotoFrameData(TYPE_METAL, cellSize, 4, 3, 0, 0, R.mipmap.metal_4x3))
                dataList.add(PhotoFrameData(TYPE_METAL, cellSize, 4, 3, 0, 3, R.mipmap.metal_4x3))
                dataList.add(PhotoFrameData(TYPE_METAL, cellSize, 4, 6, 4, 0, R.mipmap.metal_4x6))
                dataList.add(PhotoFrameData(TYPE_METAL, cellSize, 4, 3, 8, 0, R.mipmap.metal_4x3))
                dataList.add(PhotoFrameData(TYPE_METAL, cellSize, 4, 3, 8, 3, R.mipmap.metal_4x3))
            }

            // The oak branches repeat the metal arrangements number for number, with only TYPE_OAK
            // and the oak_ drawables changed. A change to one family's arrangement is not carried
            // over to the other.
            OAK_3X3 -> {
                dataList.add(PhotoFrameData(TYPE_OAK, cellSize, 3, 3, R.mipmap.oak_3x3))
            }

            OAK_3X4 -> {
                dataList.add(PhotoFrameData(TYPE_OAK, cellSize, 3, 4, R.mipmap.oak_3x4))
            }

            OAK_4X3 -> {
                dataList.add(PhotoFrameData(TYPE_OAK, cellSize, 4, 3, R.mipmap.oak_4x3))
            }

            OAK_4X6 -> {
                dataList.add(PhotoFrameData(TYPE_OAK, cellSize, 4, 6, R.mipmap.oak_4x6))
            }

            OAK_6X6 -> {
                dataList.add(PhotoFrameData(TYPE_OAK, cellSize, 6, 6, R.mipmap.oak_6x6))
            }

            OAK_8X6 -> {
                dataList.add(PhotoFrameData(TYPE_OAK, cellSize, 8, 6, R.mipmap.oak_8x6))
            }


            OAK_2_1 -> {
                dataList.add(PhotoFrameData(TYPE_OAK, cellSize, 4, 6, 2, 0, R.mipmap.oak_4x6))
                dataList.add(PhotoFrameData(TYPE_OAK, cellSize, 4, 6, 6, 0, R.mipmap.oak_4x6))
            }

            OAK_2_2 -> {
                dataList.add(PhotoFrameData(TYPE_OAK, cellSize, 4, 3, 4, 0, R.mipmap.oak_4x3))
                dataList.add(PhotoFrameData(TYPE_OAK, cellSize, 4, 3, 4, 3, R.mipmap.oak_4x3))
            }

            OAK_2_3 -> {
                dataList.add(PhotoFrameData(TYPE_OAK, cellSize, 3, 4, 3, 1, R.mipmap.oak_3x4))
                dataList.add(PhotoFrameData(TYPE_OAK, cellSize, 3, 4, 6, 1, R.mipmap.oak_3x4))
            }

            OAK_2_4 -> {
                dataList.add(PhotoFrameData(TYPE_OAK, cellSize, 4, 6, 1, 0, R.mipmap.oak_4x6))
                dataList.add(PhotoFrameData(TYPE_OAK, cellSize, 6, 6, 5, 0, R.mipmap.oak_6x6))
            }

            OAK_2_5 -> {
                dataList.add(PhotoFrameData(TYPE_OAK, cellSize, 4, 6, 0, 0, R.mipmap.oak_4x6))
                dataList.add(PhotoFrameData(TYPE_OAK, cellSize, 8, 6, 4, 0, R.mipmap.oak_8x6))
            }

            OAK_3_1 -> {
                dataList.add(PhotoFrameData(TYPE_OAK, cellSize, 4, 3, 1, 0, R.mipmap.oak_4x3))
                dataList.add(PhotoFrameData(TYPE_OAK, cellSize, 4, 3, 1, 3, R.mipmap.oak_4x3))
                dataList.add(PhotoFrameData(TYPE_OAK, cellSize, 6, 6, 5, 0, R.mipmap.oak_6x6))
            }

            OAK_3_2 -> {
                dataList.add(PhotoFrameData(TYPE_OAK, cellSize, 4, 3, 0, 0, R.mipmap.oak_4x3))
                dataList.add(PhotoFrameData(TYPE_OAK, cellSize, 4, 3, 0, 3, R.mipmap.oak_4x3))
                dataList.add(PhotoFrameData(TYPE_OAK, cellSize, 8, 6, 4, 0, R.mipmap.oak_8x6))
            }


            OAK_3_3 -> {
                dataList.add(PhotoFrameData(TYPE_OAK, cellSize, 3, 4, 1, 1, R.mipmap.oak_3x4))
                dataList.add(PhotoFrameData(TYPE_OAK, cellSize, 4, 6, 4, 0, R.mipmap.oak_4x6))
                dataList.add(PhotoFrameData(TYPE_OAK, cellSize, 3, 4, 8, 1, R.mipmap.oak_3x4))
            }
            OAK_4_1 -> {
                dataList.add(PhotoFrameData(TYPE_OAK, cellSize, 3, 4, 0, 1, R.mipmap.oak_3x4))
                dataList.add(PhotoFrameData(TYPE_OAK, cellSize, 3, 4, 3, 1, R.mipmap.oak_3x4))
                dataList.add(PhotoFrameData(TYPE_OAK, cellSize, 3, 4, 6, 1, R.mipmap.oak_3x4))
                dataList.add(PhotoFrameData(TYPE_OAK, cellSize, 3, 4, 9, 1, R.mipmap.oak_3x4))
            }
            OAK_4_2 -> {
                dataList.add(PhotoFrameData(TYPE_OAK, cellSize, 4, 3, 2, 0, R.mipmap.oak_4x3))
                dataList.add(PhotoFrameData(TYPE_OAK, cellSize, 4, 3, 2, 3, R.mipmap.oak_4x3))
                dataList.add(PhotoFrameData(TYPE_OAK, cellSize, 4, 3, 6, 0, R.mipmap.oak_4x3))
                dataList.add(PhotoFrameData(TYPE_OAK, cellSize, 4, 3, 6, 3, R.mipmap.oak_4x3))
            }
            OAK_5_1 -> {
                dataList.add(PhotoFrameData(TYPE_OAK, cellSize, 3, 3, 0, 0, R.mipmap.oak_3x3))
                dataList.add(PhotoFrameData(TYPE_OAK, cellSize, 3, 3, 0, 3, R.mipmap.oak_3x3))
                dataList.add(PhotoFrameData(TYPE_OAK, cellSize, 6, 6, 3, 0, R.mipmap.oak_6x6))
                dataList.add(PhotoFrameData(TYPE_OAK, cellSize, 3, 3, 9, 0, R.mipmap.oak_3x3))
                dataList.add(PhotoFrameData(TYPE_OAK, cellSize, 3, 3, 9, 3, R.mipmap.oak_3x3))
            }
            OAK_5_2 -> {
                dataList.add(PhotoFrameData(TYPE_OAK, cellSize, 4, 3, 0, 0, R.mipmap.oak_4x3))
                dataList.add(PhotoFrameData(TYPE_OAK, cellSize, 4, 3, 0, 3, R.mipmap.oak_4x3))
                dataList.add(PhotoFrameData(TYPE_OAK, cellSize, 4, 6, 4, 0, R.mipmap.oak_4x6))
                dataList.add(PhotoFrameData(TYPE_OAK, cellSize, 4, 3, 8, 0, R.mipmap.oak_4x3))
                dataList.add(PhotoFrameData(TYPE_OAK, cellSize, 4, 3, 8, 3, R.mipmap.oak_4x3))
            }


            // Oils single frames follow the same five-argument pattern with TYPE_OILS and the
            // oils_ drawables.
            OILS_3X3 -> {
                dataList.add(PhotoFrameData(TYPE_OILS, cellSize, 3, 3, R.mipmap.oils_3x3))
            }

            OILS_3X4 -> {
                dataList.add(PhotoFrameData(TYPE_OILS, cellSize, 3, 4, R.mipmap.oils_3x4))
            }

            OILS_4X3 -> {
                dataList.add(PhotoFrameData(TYPE_OILS, cellSize, 4, 3, R.mipmap.oils_4x3))
            }

            OILS_4X6 -> {
                dataList.add(PhotoFrameData(TYPE_OILS, cellSize, 4, 6, R.mipmap.oils_4x6))
            }

            OILS_6X6 -> {
                dataList.add(PhotoFrameData(TYPE_OILS, cellSize, 6, 6, R.mipmap.oils_6x6))
            }

            OILS_8X6 -> {
                dataList.add(PhotoFrameData(TYPE_OILS, cellSize, 8, 6, R.mipmap.oils_8x6))
            }


            // OILS_2_1 uses the arrangement of OAK_2_5 and METAL_2_5 (4, 6 at 0, then 8, 6 at 4),
            // not that of the other _2_1 keys.
            OILS_2_1 -> {
                dataList.add(PhotoFrameData(TYPE_OILS, cellSize, 4, 6, 0, 0, R.mipmap.oils_4x6))
                dataList.add(PhotoFrameData(TYPE_OILS, cellSize, 8, 6, 4, 0, R.mipmap.oils_8x6))
            }


            // Same numbers as OAK_3_3 and METAL_3_3: 3, 4 frames at 1 and 8 flank a 4, 6 frame at
            // 4.
            OILS_3_1 -> {
                dataList.add(PhotoFrameData(TYPE_OILS, cellSize, 3, 4, 1, 1, R.mipmap.oils_3x4))
                dataList.add(PhotoFrameData(TYPE_OILS, cellSize, 4, 6, 4, 0, R.mipmap.oils_4x6))
                dataList.add(PhotoFrameData(TYPE_OILS, cellSize, 3, 4, 8, 1, R.mipmap.oils_3x4))
            }


            // This arrangement appears only in the oils family. Two stacked 3, 3 frames sit at 0,
            // then a 3, 4 frame at 3 with 1 on the second axis. A 6, 6 frame follows at 3 + 3 = 6,
            // reaching 12.
            OILS_4_1 -> {
                dataList.add(PhotoFrameData(TYPE_OILS, cellSize, 3, 3, 0, 0, R.mipmap.oils_3x3))
                dataList.add(PhotoFrameData(TYPE_OILS, cellSize, 3, 3, 0, 3, R.mipmap.oils_3x3))
                dataList.add(PhotoFrameData(TYPE_OILS, cellSize, 3, 4, 3, 1, R.mipmap.oils_3x4))
                dataList.add(PhotoFrameData(TYPE_OILS, cellSize, 6, 6, 6, 0, R.mipmap.oils_6x6))
            }

            // Same numbers as OAK_5_1 and METAL_5_1.
            OILS_5_1 -> {
                dataList.add(PhotoFrameData(TYPE_OILS, cellSize, 3, 3, 0, 0, R.mipmap.oils_3x3))
                dataList.add(PhotoFrameData(TYPE_OILS, cellSize, 3, 3, 0, 3, R.mipmap.oils_3x3))
                dataList.add(PhotoFrameData(TYPE_OILS, cellSize, 6, 6, 3, 0, R.mipmap.oils_6x6))
                dataList.add(PhotoFrameData(TYPE_OILS, cellSize, 3, 3, 9, 0, R.mipmap.oils_3x3))
                dataList.add(PhotoFrameData(TYPE_OILS, cellSize, 3, 3, 9, 3, R.mipmap.oils_3x3))
            }

        }
        // For multi-frame keys, the size of this list equals getTemPlatePhotoCount(key). For
        // single-frame keys the list holds one entry, while that method returns 0.
        return dataList
    }

    /**
     * Gives seven LayoutBean entries for DYNAMIC_1 and an empty list for any other key. Each bean
     * gets three dimension resources read as Ints through ResourceUtil.getIntDimen, plus one
     * image.
     */
    fun getDynamicList(key: String?): List<LayoutBean> {
        val dataList: MutableList<LayoutBean> = ArrayList()
        // Kotlin == on a String? compares contents and is false for null, so null also gets the
        // empty result.
        if (key == DYNAMIC_1) {
            // Beans are added in image order, dynamic_1_1 through dynamic_1_7. Their count matches
            // the 7 that getTemPlatePhotoCount returns for DYNAMIC_1.
            dataList.add(LayoutBean(
                ResourceUtil.getIntDimen(R.dimen.dp_24),
                ResourceUtil.getIntDimen(R.dimen.dp_65),
                ResourceUtil.getIntDimen(R.dimen.dp_40),
                R.mipmap.dynamic_1_1
            ))
            dataList.add(LayoutBean(
                ResourceUtil.getIntDimen(R.dimen.dp_83),
                ResourceUtil.getIntDimen(R.dimen.dp_100),
                ResourceUtil.getIntDimen(R.dimen.dp_39),
                R.mipmap.dynamic_1_2
            ))
            dataList.add(LayoutBean(
                ResourceUtil.getIntDimen(R.dimen.dp_74),
                ResourceUtil.getIntDimen(R.dimen.dp_17),
                ResourceUtil.getIntDimen(R.dimen.dp_57),
                R.mipmap.dynamic_1_3
            ))
            dataList.add(LayoutBean(
                ResourceUtil.getIntDimen(R.dimen.dp_129),
                ResourceUtil.getIntDimen(R.dimen.dp_69),
                ResourceUtil.getIntDimen(R.dimen.dp_43),
                R.mipmap.dynamic_1_4
            ))
            dataList.add(LayoutBean(
                ResourceUtil.getIntDimen(R.dimen.dp_182),
                ResourceUtil.getIntDimen(R.dimen.dp_89),
                ResourceUtil.getIntDimen(R.dimen.dp_54),
                R.mipmap.dynamic_1_5
            ))
            dataList.add(LayoutBean(
                ResourceUtil.getIntDimen(R.dimen.dp_183),
                ResourceUtil.getIntDimen(R.dimen.dp_12),
 ResourceUtil.getIntDimen(R.dimen.dp_52),
                R.mipmap.dynamic_1_6
            ))
            dataList.add(LayoutBean( ResourceUtil.getIntDimen(R.dimen.dp_245),
                ResourceUtil.getIntDimen(R.dimen.dp_69),
                 ResourceUtil.getIntDimen(R.dimen.dp_40), R.mipmap.dynamic_1_7))
        }
        return dataList
    }

    /**
     * Returns how many photos a key takes. The result matches the number of entries
     * getFrameDataList builds for multi-frame keys and getDynamicList builds for DYNAMIC_1.
     */
    fun getTemPlatePhotoCount(key: String?): Int {
        when (key) {
            // Counts are listed by hand, not parsed from the key. A new N_M key must be added to
            // the right group here, or it counts as 0.
            OAK_2_1, OILS_2_1, OAK_2_2, OAK_2_3, OAK_2_4, OAK_2_5,
            METAL_2_1, METAL_2_2, METAL_2_3, METAL_2_4, METAL_2_5
            -> {
                return 2
            }

            OAK_3_1, OAK_3_2, OAK_3_3, OILS_3_1, METAL_3_1, METAL_3_2, METAL_3_3
            -> {
                return 3
            }

            OAK_4_1, OAK_4_2, OILS_4_1, METAL_4_1, METAL_4_2
            -> {
                return 4
            }

            OAK_5_1, OAK_5_2, OILS_5_1, METAL_5_1, METAL_5_2
            -> {
                return 5
            }

            DYNAMIC_1 -> {
                return 7
            }
        }
        // Reached for null, for unknown keys and for every single-frame key such as OAK_3X3, since
        // none of them is listed above.
        return 0
    }

    // Single frames are custom templates, multi-frame layouts are static ones
    @JvmStatic
    fun getTemPlateType(key: String?): Int {
        // The branches share no key, so their order does not change the result.
        when (key) {
            DYNAMIC_1 -> {
                return TEMPLATE_DYNAMIC
            }

            OAK_3X3, OAK_3X4, OAK_4X3, OAK_4X6, OAK_6X6, OAK_8X6,
            METAL_3X3, METAL_3X4, METAL_4X3, METAL_4X6, METAL_6X6, METAL_8X6,
            OILS_3X3, OILS_3X4, OILS_4X3, OILS_4X6, OILS_6X6, OILS_8X6
            -> {
                return TEMPLATE_CUSTOM
            }

            OAK_2_1, OAK_2_2, OAK_2_3, OAK_2_4, OAK_2_5, OAK_3_1, OAK_3_2, OAK_3_3,
            OAK_4_1, OAK_4_2, OAK_5_1, OAK_5_2,
            METAL_2_1, METAL_2_2, METAL_2_3, METAL_2_4, METAL_2_5,
            METAL_3_1, METAL_3_2, METAL_3_3, METAL_4_1, METAL_4_2, METAL_5_1, METAL_5_2,
            OILS_2_1, OILS_3_1, OILS_4_1, OILS_5_1
            -> {
                return TEMPLATE_STATIC
            }

        }
        // Gives the same value as the explicit static list. Null and unrecognized keys are
        // therefore typed TEMPLATE_STATIC, even though getFrameDataList builds no frames for them.
        return TEMPLATE_STATIC
    }
}
