/*
 * Wraps a private list of FilmZhuantiContent entries, reached only through getData and setData.
 */
package com.pelraren.gmzhushou.bean;

import java.util.List;

public class FilmZhuanti {
    private List<FilmZhuantiContent> data;

    public List<FilmZhuantiContent> getData() {
        return data;
    }

    public void setData(List<FilmZhuantiContent> data) {
        this.data = data;
    }

    public FilmZhuanti(List<FilmZhuantiContent> data) {
        this.data = data;
    }
    /**
     * After this constructor data is still null, and it stays null until setData is called.
     */
    public FilmZhuanti() {
        this.data = data;
    }
}
