/*
 * Holds an int action and a nested data object with one string id.
 */
package com.pelraren.gmzhushou.bean;

public class TouYingMovieInfor {

    public int action;
    public TouYing data;

    public static class TouYing {

        public String id;

    }
}
