package com.pelraren.gmzhushou.localmanager;

import com.pelraren.gmzhushou.bean.YingShiZHonglei;

import java.util.ArrayList;

/**
 * The movie page's sections with their categories, as the movie page last loaded them; the
 * filter screen (SearchMovieActivity) reads a section's categories from here.
 */
public class YingShiTitleManager {
    private static YingShiTitleManager instance;
    public YingShiZHonglei zhonglei = new YingShiZHonglei();

    private YingShiTitleManager() {
        zhonglei.data = new ArrayList<>();
    }

    public static synchronized YingShiTitleManager getInstance() {
        if (instance == null) {
            instance = new YingShiTitleManager();
        }
        return instance;
    }
}
