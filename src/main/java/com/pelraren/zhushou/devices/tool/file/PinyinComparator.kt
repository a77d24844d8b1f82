package com.pelraren.zhushou.devices.tool.file

import com.pelraren.control.bean.file.Mp3Info
import java.util.Comparator

/**
 * Orders the music list for the page: titles that start with neither a letter nor a Chinese
 * character (the "#" group) go after the others; any other pair compares equal, so a stable sort
 * keeps their order.
 */
class PinyinComparator : Comparator<Mp3Info> {
    override fun compare(o1: Mp3Info, o2: Mp3Info): Int {
        if (isHash(o2.title)) return if (isHash(o1.title)) 0 else -1
        if (isHash(o1.title)) return 1
        return 0
    }

    private fun isHash(title: String?): Boolean {
        val c = title?.firstOrNull() ?: return true
        return !(c in 'a'..'z' || c in 'A'..'Z' || Character.UnicodeScript.of(c.code) == Character.UnicodeScript.HAN)
    }
}
