/*
 * Public-field holder for one app's details: text fields, icon and screenshot lists, size,
 * download link, publisher, update time, version and package name.
 */
package com.pelraren.gmzhushou.bean;

import java.util.List;

public class AppDetailitem {
    public String id;
    public String title;
    public List<String> handler;
    public String icon;
    public String description;
    public List<String> screenshots;
    public String file_size;
    public String download_url;
    public String publisher;
    public String update_time;
    public List<String> kind;
    /**
     * version and version_code are both strings, so any numeric comparison needs parsing first.
     */
    public String version;
    public String version_code;
    public String package_name;

}
