/*
 * Groups motor and focus key codes as compile-time Int constants in one object.
 */
package com.pelraren.device.bean

object XKeyEvent {

    const val KEYCODE_MOTOR_LEFT_START  = 2092
    const val KEYCODE_MOTOR_RIGHT_START  = 2093
    const val KEYCODE_MOTOR_STOP  = 2094
    const val KEYCODE_MOTOR_LEFT_OVERSTEP  = 2095
    const val KEYCODE_MOTOR_RIGHT_OVERSTEP  = 2096

    /**
     * Focus codes continue directly after the motor codes.
     */
    const val KEYCODE_FOCUS_LEFT  = 2097
    const val KEYCODE_FOCUS_RIGHT  = 2098


}
