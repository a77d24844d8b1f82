/*
 * Holds a key and a value string, with no accessors.
 */
package com.pelraren.control.bean.key;

public class GMCommand {

    private String key;
    private String value;

}
