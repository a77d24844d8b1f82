package com.pelraren.gmsdkplugin.utils;

/** A file's name and extension from its path, as control's FileUtils gives them. */
public class FileUtils {
    private static final FileUtils INSTANCE = new FileUtils();
    private final com.pelraren.control.utils.FileUtils files = com.pelraren.control.utils.FileUtils.Companion.getInstance();

    public static FileUtils getInstance() {
        return INSTANCE;
    }

    public String getFileName(String pathAndName) {
        return files.getFileName(pathAndName);
    }

    public String getFileNameNoEx(String filename) {
        return files.getFileNameNoEx(filename);
    }

    public String getHouZhui(String url) {
        return files.getHouZhui(url);
    }
}
