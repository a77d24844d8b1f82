/*
 * Reads a whole file into a UTF-8 string, and writes either a string or an input stream's bytes to
 * a file after creating missing parent directories. Errors are reported by returning null or false
 * rather than by throwing, and the output and input streams opened here are closed by
 * try-with-resources.
 */
package com.pelraren.api.compat.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * 读写文件工具类
 */
public final class FileIOUtils {

    private FileIOUtils() {
    }

    /**
     * 读取文件数据
     */
    public static String readFile2String(final File file) {
        // Copies in 8192-byte chunks into memory before decoding; any exception, including a
        // missing file, yields null.
        try (InputStream is = new FileInputStream(file);
             ByteArrayOutputStream os = new ByteArrayOutputStream()) {
            byte[] b = new byte[8192];
            int len;
            while ((len = is.read(b)) != -1) {
                os.write(b, 0, len);
            }
            return new String(os.toByteArray(), Charset.forName("UTF-8"));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 写数据到文件中
     *
     * @param file 要写的文件
     * @param str  写入数据
     * @return 成功还是失败
     */
    public static boolean writeFileFromString(final File file, final String str) {
        // Existing content is overwritten, and a null str throws inside the try and returns false.
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                // A failed mkdirs aborts before the file is opened, so no partial file is created.
                if (!parent.mkdirs()) {
                    return false;
                }
            }
            try (FileOutputStream os = new FileOutputStream(file)) {
                os.write(str.getBytes(Charset.forName("UTF-8")));
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 根据输入流 写数据至文件，并且可以关闭输入流
     *
     * @param file   要写的文件
     * @param is     输入流
     * @return 成功还是失败
     */
    public static boolean writeFileFromIS(final File file, final InputStream is) {
        // 父目录创建失败时关闭输入流后返回
        try {
            // An early return here closes is first; the later path closes it in finally.
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                if (!parent.mkdirs()) {
                    if (is != null) {
                        is.close();
                    }
                    return false;
                }
            }
        } catch (Exception e) {
            return false;
        }

        // The copy reads in 8192-byte chunks until read returns -1. With a null stream, read
        // throws, the method returns false and the finally skips the close.
        try {
            try (FileOutputStream os = new FileOutputStream(file)) {
                byte[] data = new byte[8192];
                int len;
                while ((len = is.read(data)) != -1) {
                    os.write(data, 0, len);
                }
            }

            return true;
        } catch (Exception e) {
            return false;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    // A return in finally overrides the try's return, so a failing close turns a
                    // finished copy into false.
                    return false;
                }
            }
        }
    }
}
