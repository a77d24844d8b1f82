/*
 * Holds a name and a type; the constructor sets only the name and leaves type null.
 */
package com.pelraren.gmzhushou.bean;

public class ApplyFeiLeiItem {
    public String name;
    public String type;

    public ApplyFeiLeiItem(String appName) {
        this.name = appName;
    }

}
