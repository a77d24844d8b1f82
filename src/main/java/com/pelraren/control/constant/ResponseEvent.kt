package com.pelraren.control.constant

/**
 * Zero means success and every failure is negative, so a caller can test for code < 0.
 */
object ResponseEvent {
    /**
     * 控制接口-相应-成功  ResponseEvent SUCCESS to successful reply message sent
     */
    const val CONTROL_STATUS_SUCCESS = 0
    /**
     * 控制接口-相应-设备断开链接(除了主动断开，都是按断开链接处理)
     * The control interface is response to the disconnection of the device (except for the active disconnection)
     */
    const val DEVICE_DISCONNECT = -1
    /**
     * 控制接口-相应-失败(指令失败，如密码错误、超时、异常等)
     * Control interface - corresponding - failure (command failure, such as password error, timeout, abnormal, etc.)
     */
    const val CONTROL_STATUS_FAIL = -101

    /**
     * 控制接口-相应-错误 -100（该错误表明输入或者输出参数为空，或者发生错误）
     * Control interface-corresponding-error-100 (the error indicates that the input or output parameter is empty, or an error occurs)
     */
    const val CONTROL_STATUS_EXCEPTION = -100
    /**
     * 控制接口-相应-数据为空-102 （连接到电视了，但是发送的内容电视接受不到或者电视没有接收的响应）
     * The control interface is empty-102-return a response (connected to the TV, but the content sent is not received by the TV)
     */
    const val CONTROL_STATUS_DATA_NULL = -102
}
