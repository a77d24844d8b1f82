/*
 * Holds an action string and a nested data object that carries one package name.
 */
package com.pelraren.gmzhushou.bean;

public class ApkState {
    public String action;
    public States data;

    public static class States {
        public String packageName;
    }
}
