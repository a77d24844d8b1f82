/*
 * Holds one search result's fields; is_game and file_size are strings, so callers compare or parse
 * them as text.
 */
package com.pelraren.gmzhushou.bean;

import java.util.List;

public class ApplySearchItem {
    public String title;
    public String id;
    public String package_name;
    public String version;
    public List<String> screenshots;
    public String icon;
    public String is_game;
    public String download_url;
    public String file_size;
}
