/*
 * Holds a country and a code, plus a nested type with one brief string.
 */
package com.pelraren.gmzhushou.bean;

public class Contory {
    public String country;
    public String code;

    public static class ContoryInfor {
        public String brief;
    }
}
