/*
 * Holds a bind-device error response: code, message and tip, plus a nested body with its own code,
 * message and untyped data.
 */
package com.pelraren.zhushou.devices.register

data class BindDeviceErrorBean(
    var body:Body,
    var code:String,
    var message:String,
    var tip:String
){
    data class Body(var code:String, var data: Any, var message:String)
}
