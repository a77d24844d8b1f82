/*
 * Pairs a tab title with its selected flag; both are set by the constructor and are public and
 * mutable.
 */
package com.pelraren.gmsdkplugin.moduletool.bean;

/**
 * @function TabLayout所需参数
 */
public class TabLayoutBean {
    public String title;
    public boolean isSelected;
    public TabLayoutBean(String title,boolean isSelected){
        this.title=title;
        this.isSelected=isSelected;
    }
}
