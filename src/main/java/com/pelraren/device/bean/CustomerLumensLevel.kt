/*
 * Pairs an adjustment time and white-balance flag with a freshly built UserLumensLevel.
 */
package com.pelraren.device.bean

data class CustomerLumensLevel(var adjTime: Int = 0, // int
                           var ignoreWhiteBalance: Boolean = false, // bool
                           var userLevel:UserLumensLevel = UserLumensLevel())
