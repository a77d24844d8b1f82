package com.pelraren.device.bean

/**
 * 用户设置值、分辨率手动调节参数、用户设置的offset值，均采用无符号数：
 * 首字节表示用户设置的中间值，次字节表示左右边进行调整的值，再次字节表示上下边进行调整的值；
 * */
data class ScreenResolution(
    val center: Byte,
    val horizontal: Byte,
    val verticality : Byte
)
