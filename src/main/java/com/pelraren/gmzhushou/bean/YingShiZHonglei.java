/*
 * Holds only a list of YingshiZhongleiItem entries under data.
 */
package com.pelraren.gmzhushou.bean;

import java.util.List;

public class YingShiZHonglei {
    public List<YingshiZhongleiItem> data;


}
