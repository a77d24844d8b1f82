/*
 * Each overload builds a fresh target with its no-arg constructor and copies scalars directly,
 * then fills the target's nested arrays cell by cell. The array-based overloads do not allocate
 * cells themselves, so they depend on the target constructor having already created grids at least
 * as large as the source's. Keystone types convert in both directions, but OutputTimingInfo has
 * only the device-bean-to-gmpf overload here.
 */
package com.pelraren.utils

import com.pelraren.device.bean.KeyStoneCoordinates
import com.pelraren.device.bean.KeyStoneFullCoordinates
import com.pelraren.device.bean.KeyStoneFullCoordinatesOffset
import com.pelraren.gmpf.rp.OutputTimingInfo

/**
 * Converts keystone and output timing data between the com.pelraren.gmpf.rp types and the
 * com.pelraren.device.bean types, field by field; each call returns a new object, and the input is
 * never modified.
 */
object GmpfTrans {

    /**
     * com.pelraren.gmpf data转成gimipublicdevice data
     * @param data com.pelraren.gmpf 的数据
     */
    @JvmStatic
    fun trans(data: com.pelraren.gmpf.rp.KeyStoneFullCoordinatesOffset): KeyStoneFullCoordinatesOffset {
        // Only the cell fields are assigned below, so the cells of pointOffset must already exist
        // after construction; no new cell objects are created here.
        val offset = KeyStoneFullCoordinatesOffset()
        offset.hsRes = data.hsRes
        offset.vsRes = data.vsRes
        offset.kstMode = data.kstMode

        // Loop bounds come from the source, so a source grid larger than the target's throws an
        // index exception, while extra target cells keep their constructor defaults. For example,
        // a 3x3 source copies 9 cells, which is 36 values (four limits each).
        for (i in data.pointOffset.indices) {
            for (j in data.pointOffset[i].indices) {
                offset.pointOffset[i][j].xMax = data.pointOffset[i][j].xMax
                offset.pointOffset[i][j].xMin= data.pointOffset[i][j].xMin
                offset.pointOffset[i][j].yMax= data.pointOffset[i][j].yMax
                offset.pointOffset[i][j].yMin= data.pointOffset[i][j].yMin
            }
        }

        return offset
    }

    /**
     * gimipublicdevice data转成com.pelraren.gmpf data
     * @param data gimipublicdevice
     * @return com.pelraren.gmpf
     */
    @JvmStatic
    fun trans(data: KeyStoneFullCoordinatesOffset): com.pelraren.gmpf.rp.KeyStoneFullCoordinatesOffset {
        // The reverse direction has the same rule: the gmpf-side constructor must supply the
        // pointOffset cells that are written below.
        val offset = com.pelraren.gmpf.rp.KeyStoneFullCoordinatesOffset()
        offset.hsRes = data.hsRes
        offset.vsRes = data.vsRes
        offset.kstMode = data.kstMode

        // Mirrors the loop above, with the source's dimensions bounding the copy. Each cell's
        // xMax, xMin, yMax and yMin are copied unchanged, with no scaling between the hsRes/vsRes
        // of the two sides.
        for (i in data.pointOffset.indices) {
            for (j in data.pointOffset[i].indices) {
                offset.pointOffset[i][j].xMax = data.pointOffset[i][j].xMax
                offset.pointOffset[i][j].xMin= data.pointOffset[i][j].xMin
                offset.pointOffset[i][j].yMax= data.pointOffset[i][j].yMax
                offset.pointOffset[i][j].yMin= data.pointOffset[i][j].yMin
            }
        }

        return offset
    }

    /**
     * com.pelraren.gmpf data转成gimipublicdevice data
     * @param data com.pelraren.gmpf 的数据
     */
    @JvmStatic
    fun trans(data: com.pelraren.gmpf.rp.KeyStoneFullCoordinates): KeyStoneFullCoordinates {
        // Unlike the offset overloads, no resolution fields are copied here, only kstMode and the
        // coordinate grid.
        val offset = KeyStoneFullCoordinates()
        offset.kstMode = data.kstMode
        // Copies x and y per cell. A 2x2 source grid writes 8 values, and the target's coordinates
        // must be at least that size or indexing throws.
        for (i in data.coordinates.indices) {
            for (j in data.coordinates[i].indices) {
                offset.coordinates[i][j].x = data.coordinates[i][j].x
                offset.coordinates[i][j].y = data.coordinates[i][j].y
            }
        }

        return offset
    }

    /**
     * gimipublicdevice data转成com.pelraren.gmpf data
     * @param data gimipublicdevice
     */
    @JvmStatic
    fun trans(data: KeyStoneFullCoordinates): com.pelraren.gmpf.rp.KeyStoneFullCoordinates {
        val offset = com.pelraren.gmpf.rp.KeyStoneFullCoordinates()
        offset.kstMode = data.kstMode
        // Same size rule as the forward copy: the gmpf-side coordinates grid must cover the
        // source's dimensions.
        for (i in data.coordinates.indices) {
            for (j in data.coordinates[i].indices) {
                offset.coordinates[i][j].x = data.coordinates[i][j].x
                offset.coordinates[i][j].y = data.coordinates[i][j].y
            }
        }

        return offset
    }

    /**
     * com.pelraren.gmpf data转成gimipublicdevice data
     * @param data com.pelraren.gmpf 的数据
     */
    @JvmStatic
    fun trans(data: com.pelraren.gmpf.rp.KeyStoneCoordinates): KeyStoneCoordinates {
        // There are only eight scalar corner values here and no arrays, so this copy has no size
        // precondition.
        val offset = KeyStoneCoordinates()
        offset.leftTopX = data.leftTopX
        offset.leftTopY = data.leftTopY
        offset.rightTopX = data.rightTopX
        offset.rightTopY = data.rightTopY
        offset.leftBottomX = data.leftBottomX
        offset.leftBottomY = data.leftBottomY
        offset.rightBottomX = data.rightBottomX
        offset.rightBottomY = data.rightBottomY

        return offset
    }

    /**
     * gimipublicdevice data转成com.pelraren.gmpf data
     * @param data gimipublicdevice
     */
    @JvmStatic
    fun trans(data: KeyStoneCoordinates): com.pelraren.gmpf.rp.KeyStoneCoordinates {
        // Writes the same eight corner values in the opposite direction, unchanged.
        val offset = com.pelraren.gmpf.rp.KeyStoneCoordinates()
        offset.leftTopX = data.leftTopX
        offset.leftTopY = data.leftTopY
        offset.rightTopX = data.rightTopX
        offset.rightTopY = data.rightTopY
        offset.leftBottomX = data.leftBottomX
        offset.leftBottomY = data.leftBottomY
        offset.rightBottomX = data.rightBottomX
        offset.rightBottomY = data.rightBottomY

        return offset
    }

    /**
     * gimipublicdevice data转成com.pelraren.gmpf data
     * @param data gimipublicdevice
     */
    @JvmStatic
    fun trans(data: com.pelraren.device.bean.OutputTimingInfo): OutputTimingInfo {
        // Copies seven fields. The return type is the imported gmpf type, while the parameter is
        // the fully qualified device bean.
        val offset = OutputTimingInfo()
        offset.capabilityIdx = data.capabilityIdx
        offset.displayWidth = data.displayWidth
        offset.displayHeight = data.displayHeight
        offset.currentTimingIdx = data.currentTimingIdx
        offset.currentHorizontalRes = data.currentHorizontalRes
        offset.currentVerticalRes = data.currentVerticalRes
        offset.verticalFreq = data.verticalFreq

        return offset
    }
}
