package com.pelraren.zhushou.database;

/**
 * 常量资源加载类
 */
public final class R {
    private R() {
    }
}
