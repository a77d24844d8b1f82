/*
 * Wraps a list of MovieHomeItem entries under a data field.
 */
package com.pelraren.gmzhushou.bean;

import java.util.List;

public class MovieHome {

    public List<MovieHomeItem> data;
}
