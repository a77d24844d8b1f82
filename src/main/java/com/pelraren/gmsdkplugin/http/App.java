/*
 * Scans MediaStore on the calling thread, stores the results in static fields of GlobalConsts,
 * then posts an empty bean of the matching type through EventBusUtils so listeners know which list
 * to reload. findFile sorts files by extension into six document groups; findImage and findVideo
 * group media by parent folder name, and findMusic builds one flat list. The three media finders
 * share query, which walks a cursor newest first and hands each row to a Row lambda that builds
 * the bean.
 */
package com.pelraren.gmsdkplugin.http;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.pelraren.control.AppContext;
import com.pelraren.control.utils.IPUtil;
import com.pelraren.gmsdkplugin.moduletool.bean.file.FileInfo;
import com.pelraren.gmsdkplugin.moduletool.bean.file.ImageInfo;
import com.pelraren.gmsdkplugin.moduletool.bean.file.Mp3Info;
import com.pelraren.gmsdkplugin.moduletool.bean.file.VideoInfo;
import com.pelraren.gmsdkplugin.moduletool.constant.GlobalConsts;
import com.pelraren.gmsdkplugin.moduletool.utils.EventBusUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class App {
    /**
     * Read once when the class loads; later network changes do not update it.
     */
    public static String mPhoneIP = IPUtil.INSTANCE.getPhoneIp();

    /** Document kinds in the order of the file page's rows: ppt, pdf, doc, xls, txt, apk. */
    private static final List<List<String>> DOC_KINDS = Arrays.asList(
            Arrays.asList("ppt", "pptx"), Arrays.asList("pdf"), Arrays.asList("doc", "docx"),
            Arrays.asList("xls", "xlsx"), Arrays.asList("txt"), Arrays.asList("apk"));

    /**
     * Both accessors return the same application context.
     */
    public static Context getContext() {
        return AppContext.mApplication;
    }

    public static Context getGlobalContext() {
        return AppContext.mApplication;
    }

    public static void findFile() {
        List<List<Map<String, Object>>> groups = new ArrayList<>();
        // One list per DOC_KINDS entry at the same index, so all six groups exist even when empty.
        for (int i = 0; i < DOC_KINDS.size(); i++) groups.add(new ArrayList<>());
        String[] projection = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.SIZE};
        try (Cursor c = getContext().getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, null, null, null)) {
            while (c != null && c.moveToNext()) {
                String path = c.getString(1);
                if (path == null) continue;
                // Takes the text after the last dot, lowercased: /x/Report.PDF gives pdf and lands
                // in group 1; a path with no dot yields the whole path lowercased.
                String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
                for (int k = 0; k < DOC_KINDS.size(); k++) {
                    if (!DOC_KINDS.get(k).contains(ext)) continue;
                    Map<String, Object> m = new HashMap<>();
                    m.put("id", String.valueOf(c.getLong(0)));
                    m.put("filepath", path);
                    // Falls back to the last path segment when the display name is null.
                    m.put("name", c.getString(2) != null ? c.getString(2) : new File(path).getName());
                    m.put("size", c.getLong(3));
                    m.put("package", null);
                    groups.get(k).add(m);
                }
            }
        }
        // Replaces the whole result before the empty FileInfo event tells listeners to reload it.
        GlobalConsts.files = groups;
        EventBusUtils.sendEventObject(new FileInfo());
    }

    public static void findImage() {
        LinkedHashMap<String, List<ImageInfo>> map = new LinkedHashMap<>();
        query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, (id, path, name, size, duration, artist) -> {
            ImageInfo info = new ImageInfo();
            info.id = id; info.url = path; info.title = name; info.size = size;
            // Rows arrive newest first, so the LinkedHashMap orders folders by their newest image
            // and each folder's list also runs newest first.
            folder(map, path).add(info);
        });
        // The key list carries that order; the HashMap copy does not keep it.
        GlobalConsts.mImgKeyList = new ArrayList<>(map.keySet());
        GlobalConsts.mImgMap = new HashMap<>(map);
        EventBusUtils.sendEventObject(new ImageInfo());
    }

    public static void findVideo() {
        LinkedHashMap<String, List<VideoInfo>> map = new LinkedHashMap<>();
        List<VideoInfo> all = new ArrayList<>();
        query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, (id, path, name, size, duration, artist) -> {
            VideoInfo info = new VideoInfo();
            info.id = id; info.filePath = path; info.title = name; info.size = size; info.duration = duration;
            // Each video goes both into the flat newest-first list and into its folder's group.
            all.add(info);
            folder(map, path).add(info);
        });
        GlobalConsts.videoList = all;
        GlobalConsts.mVideoKeyList = new ArrayList<>(map.keySet());
        GlobalConsts.mVideoMap = new HashMap<>(map);
        EventBusUtils.sendEventObject(new VideoInfo());
    }

    public static void findMusic() {
        List<Mp3Info> list = new ArrayList<>();
        query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, (id, path, name, size, duration, artist) -> {
            Mp3Info info = new Mp3Info();
            info.id = id; info.url = path; info.size = size; info.duration = duration; info.artist = artist;
            // Strips the extension from the display name: song.live.mp3 becomes song.live, and a
            // name without a dot is kept whole.
            info.title = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
            list.add(info);
        });
        GlobalConsts.mp3Infos = list;
        EventBusUtils.sendEventObject(new Mp3Info());
    }

    private static <T> List<T> folder(Map<String, List<T>> map, String path) {
        // Groups by the parent folder's name alone, so same-named folders in different places
        // share one key.
        File parent = new File(path).getParentFile();
        String key = parent == null ? "" : parent.getName();
        List<T> l = map.get(key);
        if (l == null) map.put(key, l = new ArrayList<>());
        return l;
    }

    private interface Row {
        void add(long id, String path, String name, long size, long duration, String artist);
    }

    private static void query(Uri uri, Row row) {
        // Audio is recognised by exact comparison with the audio URI; only then is column 5 read
        // as the artist, otherwise TITLE is projected but null is passed on.
        boolean audio = uri.equals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DURATION, audio ? MediaStore.Audio.Media.ARTIST : MediaStore.MediaColumns.TITLE};
        // Newest modified first; try-with-resources closes the cursor, and a null cursor ends the
        // loop at once.
        try (Cursor c = getContext().getContentResolver().query(uri, projection, null, null, MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            while (c != null && c.moveToNext()) {
                String path = c.getString(1);
                if (path == null) continue;
                String name = c.getString(2) != null ? c.getString(2) : new File(path).getName();
                row.add(c.getLong(0), path, name, c.getLong(3), c.getLong(4), audio ? c.getString(5) : null);
            }
        }
    }
}
