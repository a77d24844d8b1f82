/*
 * Keeps strings as files in an "ACache" folder under the app's cache directory. Each file is named
 * by its key's hashCode, so two keys with the same hash share one file. get() builds a new wrapper
 * around that folder on each call.
 */
package com.pelraren.gmzhushou.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A small text cache in the app's cache folder, one file a key.
 */
public class ACache {
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        // The mkdirs result is ignored; a folder that already exists is fine.
        dir.mkdirs();
    }

    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    public void put(String key, String value) {
        try {
            // With no open options, Files.write creates or truncates the file. Write errors are
            // only printed, so the caller cannot tell that a put failed.
            Files.write(new File(dir, String.valueOf(key.hashCode())).toPath(), value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The text kept under key, or null. */
    public String getAsString(String key) {
        File f = new File(dir, String.valueOf(key.hashCode()));
        try {
            // A missing file and a read error both give null.
            return f.exists() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : null;
        } catch (IOException e) {
            return null;
        }
    }
}
