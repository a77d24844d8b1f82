/*
 * A holder of seven fields exposed only through getters. No constructor or setter in this class
 * fills them, and config and subItems stay untyped Objects for the reader to cast.
 */
package com.pelraren.gmsdkplugin.uniComponent.customControlPanel;

public class SmartToolData {
    private String type;
    private String key;
    private String name;
    private String icon;
    private boolean active;
    private Object config;
    private Object subItems;

    public String getType() { return type; }
    public String getKey() { return key; }
    public String getName() { return name; }
    public String getIcon() { return icon; }
    public boolean isActive() { return active; }
    public Object getConfig() { return config; }
    public Object getSubItems() { return subItems; }
}
