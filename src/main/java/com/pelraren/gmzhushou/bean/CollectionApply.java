/*
 * Wraps a list of AppDetailitem entries under a data field.
 */
package com.pelraren.gmzhushou.bean;

import java.util.List;

public class CollectionApply {
    public List<AppDetailitem> data;
}
