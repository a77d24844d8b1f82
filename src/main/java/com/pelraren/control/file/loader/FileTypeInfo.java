/*
 * Maps file-type codes to MediaStore selection strings, display labels and icon resources, and
 * pulls names and suffixes out of path strings. The int constants are the shared type codes:
 * buildSelection turns a code into a SQL WHERE clause over the mime_type column, built from the
 * MIME sets below. The icon lookups accept either a code or a suffix taken from a path. Suffix
 * lookups lowercase their input, so "PDF" and "pdf" are treated alike. Every method is static, and
 * the class keeps no state beyond its constant sets.
 */
package com.pelraren.control.file.loader;

import android.text.TextUtils;

import androidx.annotation.IntDef;

import com.pelraren.zhushou.res.R;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class FileTypeInfo {

    /**
     * Type codes run from 1 to 11. Only the first seven have MIME sets and names; VIDEO, AUDIO,
     * RAR and ZIP are used only to pick icons.
     */
    public static final int PPT = 1;
    public static final int WORD = 2;
    public static final int EXCEL = 3;
    public static final int PDF = 4;
    public static final int TXT = 5;
    public static final int APK = 6;
    public static final int OTHERS = 7;
    public static final int VIDEO = 8;
    public static final int AUDIO = 9;
    public static final int RAR = 10;
    public static final int ZIP = 11;
    /**
     * The IntDef lets lint flag int arguments that are not one of these eleven codes; with SOURCE
     * retention it has no effect at run time.
     */
    @IntDef({PPT, WORD, EXCEL, PDF, TXT, APK, OTHERS,VIDEO,AUDIO,RAR,ZIP})
    @Retention(RetentionPolicy.SOURCE)
    public @interface FILE_TYPE {
    }
    /**
     * Each document category appears once, followed by OTHERS.
     */
    public static int[] typeList = new int[]{PPT,WORD,EXCEL,PDF,TXT,APK,OTHERS};

    /**
     * Lowercase subtitle extensions checked by isSubTitleFormat, which lowercases the suffix
     * before the lookup, so entries here must stay lowercase.
     */
    public static Set<String> subTitleSet = new HashSet<>(Arrays.asList("ssa","ass","smi","srt","sub"
    ));
    /**
     * Compared against the lowercased suffix in isApkFormat.
     */
    private static String APK_SUFFIX = "apk";
    /**
     * Each MIME set below feeds buildSelection: a type's selection matches a row when its
     * mime_type equals any entry in that type's set.
     */
    private static HashSet<String> PDF_SET = new HashSet<String>(){
        {
            add("application/pdf");
        }
    };

    private static HashSet<String> WORD_SET = new HashSet<String>(){
        {
            add("application/msword");
            add("application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        }
    };
    private static HashSet<String> EXCEL_SET = new HashSet<String>(){
        {
            add("application/vnd.ms-excel");
            add("application/x-excel");
            add("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        }
    };
    private static HashSet<String> PPT_SET = new HashSet<String>(){
        {
            add("application/vnd.ms-powerpoint");
            add("application/vnd.openxmlformats-officedocument.presentationml.presentation");
        }
    };
    private static HashSet<String> APK_SET = new HashSet<String>(){
        {
            add("application/vnd.android.package-archive");
        }
    };
    private static HashSet<String> TXT_SET = new HashSet<String>(){
        {
            add("text/plain");
        }
    };

    private static HashSet<String> CAPTION_SET = new HashSet<String>(){
        {
            add("application/x-srt");
            add("application/x-subrip");
            add("application/smil");
            add("application/smil+xml");
            add("application/x-sami");
            add("image/vnd.dvb.subtitle");
            add("text/vnd.dvb.subtitle");
            add("text/x-microdvd");
            add("text/x-mpsub");
            add("text/x-subviewer");
            add("application/vnd.ms-pki.stl");
            add("model/stl");
            add("model/x.stl-ascii");
            add("model/x.stl-binary");
            add("application/ttml+xml");
            add("text/vtt");
            add("audio/aac");
            add("audio/x-aac");
            add("audio/x-hx-aac-adts");
            add("text/x-ssa");
        }
    };

    /**
     * Returns a WHERE clause for the MediaStore mime_type column. Document types give an OR of
     * equality tests over their set. OTHERS gives an AND of inequality tests over every document
     * set plus the image formats, so it matches files of no listed document or image type. Any
     * other code gives an empty string.
     */
    public static String buildSelection(@FILE_TYPE int type){
        switch (type){
            case PPT:
                return buildSelectionWithSet(PPT_SET);
            case WORD:
                return buildSelectionWithSet(WORD_SET);
            case EXCEL:
                return buildSelectionWithSet(EXCEL_SET);
            case PDF:
                return buildSelectionWithSet(PDF_SET);
            case TXT:
                return buildSelectionWithSet(TXT_SET);
            case APK:
                return buildSelectionWithSet(APK_SET);
            case OTHERS:
                // Copied into a new set so that the addAll calls below do not modify the shared
                // PPT_SET.
                HashSet<String> set = new HashSet<>(PPT_SET);
                set.addAll(WORD_SET);
                set.addAll(EXCEL_SET);
                set.addAll(PDF_SET);
                set.addAll(TXT_SET);
                set.addAll(APK_SET);
                // Image MIME types are excluded as well, so images returned by LocalImageFactory
                // do not also show up under OTHERS.
                set.addAll(Arrays.asList(LocalImageFactory.FILTER_FORMAT));
                return buildSelectionWithoutSet(set);
            default:
                return "";
        }
    }

    /**
     * Joins one (mime_type!='x') clause per entry with AND. Clause order follows HashSet iteration
     * and is not fixed, which does not change the result since AND is commutative.
     */
    private static String buildSelectionWithoutSet(Set<String> set){
        StringBuilder stringBuilder = new StringBuilder();
        Iterator<String> iterator = set.iterator();
        while (iterator.hasNext()){
            String mine_type = iterator.next();
            stringBuilder.append("(mime_type!='").append(mine_type).append("'").append(")").append(" AND ");
        }
        // Cutting at the last closing parenthesis drops the trailing " AND ". For an empty set,
        // lastIndexOf gives -1 and the result is the empty string.
        return stringBuilder.substring(0,stringBuilder.lastIndexOf(")") + 1);
    }

    private static String buildSelectionWithSet(Set<String> set){
        StringBuilder stringBuilder = new StringBuilder();
        Iterator<String> iterator = set.iterator();
        while (iterator.hasNext()){
            String mine_type = iterator.next();
            // For WORD_SET this yields two clauses joined by OR, such as
            // (mime_type=='application/msword'), in HashSet order; SQLite treats == the same as =.
            stringBuilder.append("(mime_type=='").append(mine_type).append("'").append(")").append(" OR ");
        }
        // The same cut as above removes the trailing " OR ".
        return stringBuilder.substring(0,stringBuilder.lastIndexOf(")") + 1);
    }

    /**
     * Returns a display label for the seven codes in typeList, with OTHERS getting its own label.
     * Any other code, including VIDEO through ZIP, gives an empty string.
     */
    public static String getCategoryNameFromType(@FILE_TYPE int type){
        switch (type){
            case PPT:
                return "PPT";
            case WORD:
                return "WORD";
            case EXCEL:
                return "EXCEL";
            case PDF:
                return "PDF";
            case TXT:
                return "TXT";
            case APK:
                return "APK";
            case OTHERS:
                return "其它";
            default:
                return "";
        }
    }

    public static int getCategoryIconFromType(@FILE_TYPE int type){
        // Starts at the PPT icon, so a code outside the eleven constants falls through the switch
        // and gets the PPT icon.
        int id = R.mipmap.ppt_icon;
        switch (type){
            case PPT:
                id = R.mipmap.ppt_icon;
                break;
            case WORD:
                id = R.mipmap.word_icon;
                break;
            case EXCEL:
                id = R.mipmap.excel_icon;
                break;
            case PDF:
                id = R.mipmap.pdf_icon;
                break;
            case TXT:
                id = R.mipmap.txt_icon;
                break;
            case APK:
                id = R.mipmap.apk_icon;
                break;
            case OTHERS:
                id = R.mipmap.unknow_icon;
                break;
            case VIDEO:
                id = R.mipmap.video_icon;
                break;
            case AUDIO:
                id = R.mipmap.audio_icon;
                break;
            case RAR:
                id = R.mipmap.rar_icon;
                break;
            case ZIP:
                id = R.mipmap.zip_icon;
                break;
        }
        return id;
    }

    /**
     * Returns everything after the last File.separator; for example, "/sdcard/DCIM/a.jpg" gives
     * "a.jpg". With no separator, lastIndexOf gives -1 and the whole string comes back. Null or
     * empty input returns null.
     */
    public static String getFileNameWithSuffix(String data){
        if (TextUtils.isEmpty(data)){
            return null;
        }

        int index = data.lastIndexOf(File.separator);
        return data.substring(index + 1);
    }

    /**
     * Maps a suffix to a type code and then reuses getCategoryIconFromType. Null or empty input
     * returns the unknown icon directly, and an unrecognised suffix stays OTHERS, which maps to
     * the same icon. For example, "MKV" is lowercased to "mkv", matches VIDEO and yields the video
     * icon.
     */
    public static int getCategoryIconFromSuffix(String suffix){
        int id = R.mipmap.unknow_icon;
        if (TextUtils.isEmpty(suffix)){
            return id;
        }
        @FILE_TYPE int tmp = OTHERS;
        suffix = suffix.toLowerCase();
        if (suffix.equals("ppt") || suffix.equals("pptx")){
            tmp = PPT;
        }else if (suffix.equals("doc") || suffix.equals("docx")){
            tmp = WORD;
        }else if (suffix.equals("xls") || suffix.equals("xlsx")){
            tmp = EXCEL;
        }else if (suffix.equals("txt")){
            tmp = TXT;
        }else if (suffix.equals("pdf")){
            tmp = PDF;
        }else if (suffix.equals("apk")){
            tmp = APK;
        }else if (suffix.equals("mp3") || suffix.equals("m4a") || suffix.equals("wav")){
            tmp = AUDIO;
        }else if (suffix.equals("mp4") || suffix.equals("rmvb") || suffix.equals("mkv") || suffix.equals("mov") || suffix.equals("flv")){
            tmp = VIDEO;
        }else if (suffix.equals("zip")){
            tmp = ZIP;
        } else if (suffix.equals("rar")){
            tmp = RAR;
        }
        return getCategoryIconFromType(tmp);
    }

    /**
     * A path without a dot has no suffix and returns false. For "movie.SRT" the suffix is "SRT",
     * which is lowercased to "srt" and found in subTitleSet.
     */
    public static boolean isSubTitleFormat(String path){
        if (TextUtils.isEmpty(path)){
            return false;
        }

        String suffix = getSuffixFromPath(path);
        if (TextUtils.isEmpty(suffix)){
            return false;
        }

        return subTitleSet.contains(suffix.toLowerCase());
    }

    public static boolean isApkFormat(String path){
        if (TextUtils.isEmpty(path)){
            return false;
        }

        String suffix = getSuffixFromPath(path);
        if (TextUtils.isEmpty(suffix)){
            return false;
        }

        return suffix.toLowerCase().equals(APK_SUFFIX);
    }

    /**
     * Strips the directory first, then drops the text after the last dot. So "/x/a.tar.gz" gives
     * "a.tar", and a name with no dot is returned unchanged.
     */
    public static String getFileNameWithoutSuffix(String data){
        if (TextUtils.isEmpty(data)){
            return null;
        }
        data = getFileNameWithSuffix(data);
        if (!TextUtils.isEmpty(data) && data.contains(".")){
            data = data.substring(0, data.lastIndexOf("."));
        }
        return data;
    }

    /**
     * Returns the text after the last dot anywhere in the string, keeping its case; for example,
     * "report.PDF" gives "PDF", and callers lowercase it themselves. A trailing dot yields an
     * empty string.
     */
    public static String getSuffixFromPath(String data){
        if (TextUtils.isEmpty(data) || !data.contains(".")){
            return null;
        }
        return data.substring(data.lastIndexOf(".") + 1);
    }

    /**
     * A dotless path gives a null suffix, which ends at the unknown icon.
     */
    public static int getCategoryIconFromPath(String path){
        return getCategoryIconFromSuffix(getSuffixFromPath(path));
    }
}
