package com.pelraren.device.bean

/**
 * 设置用户校准、及梯形值
 * 用户设置用户校准值，单位0.01度；（有符号数）
 * 用户设置梯形值，单位0.01度；（有符号数）
 * */
data class UserCalKeyOffset(
    var psiOffset:Float=0.0f,
    var phiOffset:Float=0.0f
)
