/*
 * Holds errorno, errormsg and a Data list. Data is a non-static inner class, so each instance
 * needs an outer QingTingSortInfo.
 */
package com.pelraren.gmsdkplugin.moduletool.bean.file.qttx;

import java.util.ArrayList;

public class QingTingSortInfo {
    public String errormsg;
    public ArrayList<Data> data;
    public int errorno;

    public class Data {
        public String type;
        public int id;
        public String name;
        public int sequence;
        public int section_id;
    }
}
