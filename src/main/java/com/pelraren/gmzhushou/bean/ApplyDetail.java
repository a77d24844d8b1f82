/*
 * Wraps a single AppDetailitem under a data field.
 */
package com.pelraren.gmzhushou.bean;

public class ApplyDetail {
    public AppDetailitem data;
}
