/*
 * Reply packet carrying an action code and a nullable list of file records. Each record holds a
 * path, a type, an image path, a timestamp string and some selection flags. Two records are equal
 * when their paths match, so hashCode uses only the path too. Sorting parses the timestamp strings
 * and puts the newest record first.
 */
package com.pelraren.control.bean.reply

import android.text.TextUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class FileSendRecord() : Packet() {

    var action: Int = 0

    var filespath: List<FilespathBean>? = null

    class FilespathBean(var Filepath: String, var Type: String, var Imagepath: String, var time: String) : Comparable<FilespathBean> {
        var checkType: Int = 0
        var isSelected: Boolean = false
        var allChooseTrue: Boolean = false
        var allChooseFalse: Boolean = false

        /**
         * Uses its argument, not the time field, and parses it as yyyy-MM-dd HH:mm:ss in the
         * default time zone into epoch milliseconds. A string that fails to parse gives 0, so in
         * the newest-first order that record sorts last.
         */
        fun getTime(time: String): Long {
            var date: Date? = null
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            try {
                date = format.parse(time)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            return if (date != null) {
                date.time
            } else {
                0
            }
        }

        override fun equals(other: Any?): Boolean {
            if (other is FilespathBean) {
                val s = other as FilespathBean?
                return TextUtils.equals(s!!.Filepath, this.Filepath)
            }
            return false
        }

        override fun hashCode(): Int {
            return Filepath.hashCode()
        }

        override fun toString(): String {
            return "FilespathBean{" +
                    "checkType=" + checkType +
                    ", Filepath='" + Filepath + '\''.toString() +
                    ", Type='" + Type + '\''.toString() +
                    ", time='" + time + '\''.toString() +
                    ", Imagepath='" + Imagepath + '\''.toString() +
                    '}'.toString()
        }

        // Newer records sort first
        override fun compareTo(another: FilespathBean): Int {
            val thisTime = getTime(time)
            val otherTime = getTime(another.time)
            val flag: Int
            when {
                // The comparison is reversed to sort in descending order: with this time at 2000
                // ms and the other at 1000 ms it returns -1, so this record goes first.
                otherTime < thisTime -> flag = -1
                otherTime > thisTime -> flag = 1
                else -> flag = 0
            }
            return flag
        }
    }

}
