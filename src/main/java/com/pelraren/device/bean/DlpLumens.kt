package com.pelraren.device.bean

/**
 * Plain class, not a data class, so equality is by identity.
 */
class DlpLumens(var R : Byte = 0, // 红色的增益
                          var G : Byte = 0, // 绿色的增益
                          var B : Byte = 0, // 蓝色的增益
                          var C : Byte = 0)
