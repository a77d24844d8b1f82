/*
 * Wraps a list of FilmZhuanTiItem entries; the list can be passed in, set later, or left null by
 * the empty constructor.
 */
package com.pelraren.gmzhushou.bean;

import java.util.List;

public class Movie {
    public List<FilmZhuanTiItem> data;

    public List<FilmZhuanTiItem> getData() {
        return data;
    }

    public void setData(List<FilmZhuanTiItem> data) {
        this.data = data;
    }

    public Movie(List<FilmZhuanTiItem> data) {
        this.data = data;
    }
    public Movie() {
    }
}
