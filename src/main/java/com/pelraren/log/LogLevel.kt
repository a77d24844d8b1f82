package com.pelraren.log

/**
 * 日志等级
 */
enum class LogLevel(val level: Int) {
    /**
     * These numbers match the order of the Android priorities, and canPrintLog compares them with
     * >=, so the order must stay ascending.
     */
    V(1),  //Log.VERBOSE
    D(2),  //Log.DEBUG
    I(3),  //Log.INFO
    W(4),  //Log.WARN
    E(5),  //Log.ERROR
    WTF(6);//Log.ASSERT
}
