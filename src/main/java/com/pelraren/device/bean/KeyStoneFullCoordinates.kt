/*
 * Carries one keystone correction state: a mode, an arrow direction, a focused point id, a key
 * code and a 9x9 grid of points. equals and hashCode are overridden so two instances match when
 * their four scalar fields and every point's x and y agree. KeyStonePoint itself keeps reference
 * equality, so equals compares the points field by field. hashCode folds in the same values, so
 * equal objects hash alike.
 */
package com.pelraren.device.bean

/**
 * 4k坐标系之下的梯形校正九宫格坐标对象
 */
data class KeyStoneFullCoordinates(
    var kstMode :Byte = 0, //0关闭,1四点校正，2九点校正，0x0a阶段开始（6点）0x0b阶段结束（1点）
    var arrowDirection :Byte = 0, //0没有箭头，1上箭头，2右箭头，3下箭头，4左箭头，5点击位置
    var focusPoint: Int = 0, //当前激活点id，箭头点亮点id，从0开始
    var keyCode: Int = 0, //箭头按下键值
    var coordinates: Array<Array<KeyStonePoint>> =
        arrayOf<Array<KeyStonePoint>>( //4k下的坐标值，默认9x9
            Array<KeyStonePoint>(9) { KeyStonePoint() },
            Array<KeyStonePoint>(9) { KeyStonePoint() },
            Array<KeyStonePoint>(9) { KeyStonePoint() },
            Array<KeyStonePoint>(9) { KeyStonePoint() },
            Array<KeyStonePoint>(9) { KeyStonePoint() },
            Array<KeyStonePoint>(9) { KeyStonePoint() },
            Array<KeyStonePoint>(9) { KeyStonePoint() },
            Array<KeyStonePoint>(9) { KeyStonePoint() },
            Array<KeyStonePoint>(9) { KeyStonePoint() })
) {
    // The generated equals would compare the arrays by reference; points compare here by x and y.
    override fun equals(other: Any?): Boolean {
        // Any other type, null included, is unequal.
        if (other !is KeyStoneFullCoordinates) return false
        // Row counts and row lengths are checked before indexing, so grids of different shapes
        // compare unequal instead of throwing.
        return kstMode == other.kstMode && arrowDirection == other.arrowDirection &&
            focusPoint == other.focusPoint && keyCode == other.keyCode &&
            coordinates.size == other.coordinates.size &&
            coordinates.indices.all { i ->
                coordinates[i].size == other.coordinates[i].size &&
                    coordinates[i].indices.all { j ->
                        coordinates[i][j].x == other.coordinates[i][j].x &&
                            coordinates[i][j].y == other.coordinates[i][j].y
                    }
            }
    }

    override fun hashCode(): Int {
        // Seeds the hash from the four scalar fields, hashed by value through a list.
        var h = listOf(kstMode, arrowDirection, focusPoint, keyCode).hashCode()
        // Mixes every point in row order, so swapping two points usually changes the hash.
        coordinates.forEach { row -> row.forEach { h = 31 * (31 * h + it.x) + it.y } }
        return h
    }
}
