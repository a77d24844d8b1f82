package com.pelraren.log

import java.util.Locale

/**
 * 日志[android.util.Log]的替代品。加入日志等级判断。
 * 对于日志打印,
 * 请使用debug打印模式 [Log.setDebugMode]，
 * 这里会自动补充的代码所在文件所在行
 */
object Log {
    //日志等级，默认 I
    private var logLevel = LogLevel.I
    //tag前缀，默认为null
    private var tagPrefix:String?=null
    //是否开打Log打记录功能
    private var logEnable = false
    //主要是通过这个接口来实现log的实际操作
    private var iLog: ILog? = null
    //是否是测试打印模式
    private var debugMode = false
    //DEFAULT_INDEX是debugMode作用在buildlog的情况下，METHOD_INDEX是debugMode作用在其他的方法的情况下
    //是通过哪片代码来让这个框架，debug打印模式可以精准的知道是哪个方法在调用
    private const val STACK_DEFAULT_INDEX = 5
    /**
     * Both indexes count frames from Thread.getStackTrace up to the caller of v(), d() and the
     * rest; a wrong value labels the wrong file and line.
     */
    private const val STACK_METHOD_INDEX = 4

    /**
     * These indexes are mutable, so a wrapper class that adds its own call layer can shift them.
     */
    private var stackDefaultIndex = STACK_DEFAULT_INDEX
    private var stackMethodIndex = STACK_METHOD_INDEX

    //是否开启日志
    @JvmStatic
    fun setLogEnable(enable: Boolean): Log {
        // Only v, d, i and w check this flag; e and wtf print even when logging is disabled.
        logEnable = enable
        return this
    }

    /**
     * 添加标记前缀
     *
     * @param tag 前缀
     */
    @JvmStatic
    fun setTagPrefix(tag: String?) {
        // Null or empty clears the prefix; otherwise an underscore is appended, so "App" gives
        // tags like "App_Main".
        tagPrefix = if (tag.isNullOrEmpty()) null else "${tag}_"
    }


    /**
     * 设置是否在 log 前面追加源代码行数。
     *
     * @param debugMode 默认 true
     */
    @JvmStatic
    fun setDebugMode(debugMode: Boolean = true):Log {
        // Debug mode costs a stack walk per printed line, because buildLog reads the call site
        // from the current thread's stack.
        this.debugMode = debugMode
        return this
    }

    /**
     * 日志记录等级
     */
    @JvmStatic
    fun setLogLevel(logLevel: LogLevel):Log{
            this.logLevel = logLevel
        return  this
    }

    /**
     * Passing null here falls back to DefaultLog, created lazily on the next print.
     */
    @JvmStatic
    fun setLog(iLog:ILog?):Log{
        this.iLog = iLog
        return this
    }

    /**
     * 设置 buildLog 的堆栈数，默认5。在 buildLog 方法只有传入正确的堆栈主要才能够重定位准确的代码行数。
     *
     * @param index
     */
    @JvmStatic
    fun setDebugModeDefaultStackIndex(index: Int = STACK_DEFAULT_INDEX) {
        // Used by the String overloads, which call buildLog without an explicit index.
        stackDefaultIndex = index
    }

    /**
     * 设置使用 [debugMode] 时，重定位的堆栈数，默认4。用于调用 v()  d()  i()  w()  e() 方法时，可以准确定位所在的代码文件行。
     *
     * @param index
     */
    @JvmStatic
    fun setDebugModeMethodStackIndex(index: Int = STACK_METHOD_INDEX) {
        // Used by the lambda overloads, which pass this index explicitly to buildLog.
        stackMethodIndex = index
    }

    /**
     * Send a VERBOSE log message.
     *
     * @param tag
     * Used to identify the source of a log message.  It usually identifies
     * the class or activity where the log call occurs.
     *
     * @param msg
     * The message you would like logged.
     */
    @JvmStatic
    fun v(tag: String, msg: String?) {
        if (canPrintLog(LogLevel.V)) {
            buildLog(LogLevel.V, tag, msg)
        }

    }

    /**
     * Send a verbose log message
     * @param tag
     * Used to identify the source of a log message.  It usually identifies
     * the class or activity where the log call occurs.
     *
     * @param msgFunc lambda表达式
     */
    @JvmStatic
    fun v(tag: String, msgFunc: () -> String){
        // The lambda runs only after the level check passes, so a filtered message costs nothing
        // to build.
        if (canPrintLog(LogLevel.V)) {
            buildLog(LogLevel.V, tag, msgFunc(), stackMethodIndex)
        }
    }

    /**
     * Send a debug log message
     * @param tag
     * Used to identify the source of a log message.  It usually identifies
     * the class or activity where the log call occurs.
     *
     * @param msg The message you would like logged.
     */
    @JvmStatic
    fun d(tag:String, msg: String?) {
        if (canPrintLog(LogLevel.D)) {
            buildLog(LogLevel.D, tag, msg)
        }
    }

    /**
     * Send a debug log message
     * @param tag
     * Used to identify the source of a log message.  It usually identifies
     * the class or activity where the log call occurs.
     *
     * @param msgFunc lambda表达式
     */
    @JvmStatic
    fun d(tag:String, msgFunc:()->String){
        if (canPrintLog(LogLevel.D)) {
            buildLog(LogLevel.D, tag, msgFunc(), stackMethodIndex)
        }
    }

    /**
     * Send a info debug log message
     * @param tag
     * Used to identify the source of a log message.  It usually identifies
     * the class or activity where the log call occurs.
     *
     * @param msg The message you would like logged.
     */
    @JvmStatic
     fun i(tag: String, msg: String?) {
        if (canPrintLog(LogLevel.I)) {
            buildLog(LogLevel.I, tag, msg)
        }
    }

    /**
     * Send a info debug log message
     * @param tag
     * Used to identify the source of a log message.  It usually identifies
     * the class or activity where the log call occurs.
     *
     * @param msgFunc lambda表达式
     */
    @JvmStatic
    fun i(tag: String, msgFunc:()->String){
        if (canPrintLog(LogLevel.I)) {
            buildLog(LogLevel.I, tag, msgFunc(), stackMethodIndex)
        }
    }

    /**
     * Send a warn debug log message
     * @param tag
     * Used to identify the source of a log message.  It usually identifies
     * the class or activity where the log call occurs.
     *
     * @param msg The message you would like logged.
     */
    @JvmStatic
    fun w(tag: String, msg: String?) {
        if (canPrintLog(LogLevel.W)) {
            buildLog(LogLevel.W, tag, msg)
        }
    }

    /**
     * Send a warn debug log message
     * @param tag
     * Used to identify the source of a log message.  It usually identifies
     * the class or activity where the log call occurs.
     *
     * @param msgFunc lambda表达式
     */
    @JvmStatic
    fun w(tag: String, msgFunc:()->String) {
        if (canPrintLog(LogLevel.W)) {
            buildLog(LogLevel.W, tag, msgFunc(), stackMethodIndex)
        }
    }

    /**
     * Send a error debug log message
     * @param tag
     * Used to identify the source of a log message.  It usually identifies
     * the class or activity where the log call occurs.
     *
     * @param msg The message you would like logged.
     */
    @JvmStatic
    fun e(tag: String, msg: String?) {
        // No canPrintLog check here, so errors ignore both logEnable and logLevel.
        buildLog(LogLevel.E, tag, msg)
    }

    /**
     * Send a error debug log message
     * @param tag
     * Used to identify the source of a log message.  It usually identifies
     * the class or activity where the log call occurs.
     *
     * @param msgFunc lambda表达式
     */
    @JvmStatic
    fun e(tag: String, msgFunc:()->String) {
        buildLog(LogLevel.E, tag, msgFunc(), stackMethodIndex)
    }

    /**
     * Send a what a terrible failure report message
     * @param tag
     * Used to identify the source of a log message.  It usually identifies
     * the class or activity where the log call occurs.
     *
     * @param msg The message you would like logged.
     */
    @JvmStatic
    fun wtf(tag: String, msg: String?) {
        // Like e(), this skips the level and enable checks.
        buildLog(LogLevel.WTF, tag, msg)
    }

    private fun getTag(tag: String): String {
        return if (tagPrefix.isNullOrEmpty()) tag else tagPrefix + tag
    }

    /**
     * Once created, DefaultLog is stored, so later calls reuse the same instance.
     */
    private fun getLogImpl(): ILog? {
        if (iLog == null) {
            iLog = DefaultLog()
        }
        return iLog
    }

    /**
     * 输出日志
     */
    private fun printLog(tag: String, veryLongString: String, type: LogLevel) {
        //超过限定日志的打印字符数，日志打印框架会把过长的字符直接切断舍弃。需要手动切割字符串
        val debugPageSize = 2000
        // Splits the text into 2000-character chunks: 4500 characters gives chunks 0 to 2 covering
        // 0–2000, 2000–4000 and 4000–4500. An empty message still runs once and prints an empty
        // line.
        for (chunk in 0..((veryLongString.length - 1).coerceAtLeast(0) / debugPageSize)) {
            val start = chunk * debugPageSize
            var end = (chunk + 1) * debugPageSize
            // Clamps the last chunk so substring stays within the string.
            end = if (end > veryLongString.length) veryLongString.length else end
            when (type) {
                LogLevel.V -> getLogImpl()?.v(tag, veryLongString.substring(start, end))

                LogLevel.D -> getLogImpl()?.d(tag, veryLongString.substring(start, end))

                LogLevel.I -> getLogImpl()?.i(tag, veryLongString.substring(start, end))

                LogLevel.W -> getLogImpl()?.w(tag, veryLongString.substring(start, end))

                LogLevel.E -> getLogImpl()?.e(tag, veryLongString.substring(start, end))

                LogLevel.WTF -> getLogImpl()?.wtf(tag, veryLongString.substring(start, end))
            }
        }

    }

    /**
     * 被 v()  d()  i()  w()  e()  wtf() 调用. ，利用堆栈方法的方法信息，起到重定位日志调用文件和所在行，再通过 printLog 输出
     *
     */
    private fun buildLog(
        type: LogLevel, tag: String, objectMsg: Any?, stackIndex: Int = stackDefaultIndex
    ) {
        if (debugMode) {
            // An index deeper than the current stack throws ArrayIndexOutOfBoundsException, so the
            // index setters must match the real call depth.
            val elements = Thread.currentThread().stackTrace[stackIndex]
            val fileName = elements.fileName
            var method = elements.methodName
            val lineNumber = elements.lineNumber
            // Capitalises the first letter of the method name, so "onCreate" becomes "OnCreate".
            method = method.substring(0, 1).uppercase(Locale.getDefault()) + method.substring(1)

            // The format is "[ (File.kt:42)#Method ] text"; a null message becomes a fixed
            // placeholder text.
            val msg = "[ (" +
                    fileName + ":" +
                    lineNumber + ")#" +
                    method +
                    " ] " + if (null != objectMsg) {
                objectMsg.toString()
            } else {
                "Log with null Object"
            }

            printLog(
                getTag(tag), msg, type
            )
        } else {
            // Outside debug mode, a null message prints as an empty string.
            printLog(getTag(tag), if (null != objectMsg) {
                objectMsg.toString()
            } else {
                ""
            }, type)
        }
    }

    /**
     * 判断该等级的日志是否可以打印
     */
    private fun canPrintLog(targetLogLevel: LogLevel): Boolean {
        // A level prints when it is at or above the threshold; with the default I, V and D are
        // dropped.
        return logEnable && targetLogLevel.level >= logLevel.level
    }


}
