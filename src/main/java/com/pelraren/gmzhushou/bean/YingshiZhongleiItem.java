/*
 * Pairs one name with a list of category strings.
 */
package com.pelraren.gmzhushou.bean;

import java.util.List;

public class YingshiZhongleiItem {

    public String name;
    public List<String> category;

}
