/*
 * Wraps a list of FilmDetail entries; the list can be passed in, set later through setData, or
 * left null by the empty constructor.
 */
package com.pelraren.gmzhushou.bean;

import java.util.List;

public class FilmTuijian {

    public List<FilmDetail> data;

    public List<FilmDetail> getData() {
        return data;
    }

    public FilmTuijian(List<FilmDetail> data) {
        this.data = data;
    }

    public FilmTuijian() {
    }

    public void setData(List<FilmDetail> data) {
        this.data = data;
    }


}
