// Stand-in for the Matisse picker's MediaData bean (the maker's com.pelraren.matisse.bean; not in
// the first commit): one picked or edited file as the web page passes it, by its path.
package com.pelraren.matisse.bean;

import java.io.Serializable;

public class MediaData implements Serializable {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
