/*
 * Holds one shared YingShiZHonglei for the whole process. Its data list starts as an empty
 * ArrayList, so callers can add to zhonglei.data without a null check.
 */
package com.pelraren.gmzhushou.localmanager;

import com.pelraren.gmzhushou.bean.YingShiZHonglei;

import java.util.ArrayList;

public class YingShiTitleManager {
    private static YingShiTitleManager instance;
    public YingShiZHonglei zhonglei = new YingShiZHonglei();

    private YingShiTitleManager() {
        zhonglei.data = new ArrayList<>();
    }

    /**
     * Synchronized, so two threads calling first at the same time still get the same single
     * instance.
     */
    public static synchronized YingShiTitleManager getInstance() {
        if (instance == null) {
            instance = new YingShiTitleManager();
        }
        return instance;
    }
}
