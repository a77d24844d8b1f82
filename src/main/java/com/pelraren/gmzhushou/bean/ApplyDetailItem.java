/*
 * Has the same fields as AppDetailitem except version_code and package_name, so it cannot carry
 * those two values.
 */
package com.pelraren.gmzhushou.bean;

import java.util.List;

public class ApplyDetailItem {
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
    public String version;
}
