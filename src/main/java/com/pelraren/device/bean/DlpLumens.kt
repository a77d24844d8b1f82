/*
 * Plain class, not data, so instances with equal bytes are unequal.
 */
package com.pelraren.device.bean

class DlpLumens(var r : Byte = 0, // 红色的增益
                          var g : Byte = 0, // 绿色的增益
                          var b : Byte = 0, // 蓝色的增益
                          var c : Byte = 0)
