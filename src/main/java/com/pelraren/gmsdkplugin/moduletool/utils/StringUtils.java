package com.pelraren.gmsdkplugin.moduletool.utils;

import android.icu.text.Transliterator;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Text helpers of the local source pages: a title's pinyin and a full date. */
public class StringUtils {
    private static Transliterator toLatin;

    public static synchronized String getPingYin(String text) {
        if (text == null || text.isEmpty()) return "#";
        if (toLatin == null) toLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        String latin = toLatin.transliterate(text).trim();
        if (latin.isEmpty() || !Character.isLetter(latin.charAt(0)) || latin.charAt(0) > 'z') return "#";
        return latin.toLowerCase(Locale.ROOT);
    }

    /** A time in milliseconds as "yyyy-MM-dd HH:mm:ss". */
    public static String getfullTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(time));
    }
}
