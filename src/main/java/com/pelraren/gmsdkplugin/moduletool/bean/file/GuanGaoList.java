/*
 * Response holder with a code, a message and a list of title/singer/id entries.
 */
package com.pelraren.gmsdkplugin.moduletool.bean.file;

import java.util.List;

public class GuanGaoList {
    public int code;
    public String message;
    public List<Infor> data;

    public static class Infor {
        public String title;
        public String singer;
        public String id;
    }
}
