package com.pelraren.device.bean

/**
 * 4k坐标系下九点梯形校正坐标偏移量
 */
data class KeyStoneFullCoordinatesOffset(
    var kstMode :Byte=0,
    var hsRes :Short=0,
    var vsRes :Short=0,
    var pointOffset: Array<Array<KeyStonePointOffset>> = arrayOf<Array<KeyStonePointOffset>>(
        Array<KeyStonePointOffset>(9) { KeyStonePointOffset() },
        Array<KeyStonePointOffset>(9) { KeyStonePointOffset() },
        Array<KeyStonePointOffset>(9) { KeyStonePointOffset() },
        Array<KeyStonePointOffset>(9) { KeyStonePointOffset() },
        Array<KeyStonePointOffset>(9) { KeyStonePointOffset() },
        Array<KeyStonePointOffset>(9) { KeyStonePointOffset() },
        Array<KeyStonePointOffset>(9) { KeyStonePointOffset() },
        Array<KeyStonePointOffset>(9) { KeyStonePointOffset() },
        Array<KeyStonePointOffset>(9) { KeyStonePointOffset() }
    )
)
