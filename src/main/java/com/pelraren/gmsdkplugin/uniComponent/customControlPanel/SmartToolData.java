package com.pelraren.gmsdkplugin.uniComponent.customControlPanel;

/**
 * One entry of the control panel's shortcut sheet as the page gives it ("smartList"): a tool of the
 * projector or an app, by key, name and icon, whether it is on, and the page's own config and
 * sub-items, handed back unchanged when it is tapped.
 */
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
