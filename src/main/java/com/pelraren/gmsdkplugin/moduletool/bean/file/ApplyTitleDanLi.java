/*
 * Holds one eagerly created instance that every caller of getInstance shares. Its public, mutable
 * fields are a list of Mp3Info with a position, a GuanGaoList.Infor list and a HeartBit.
 */
package com.pelraren.gmsdkplugin.moduletool.bean.file;

import com.pelraren.control.bean.HeartBit;

import java.util.ArrayList;
import java.util.List;

public class ApplyTitleDanLi {
    private static final ApplyTitleDanLi INSTANCE = new ApplyTitleDanLi();

    public List<Mp3Info> mp3s = new ArrayList<>();
    public List<GuanGaoList.Infor> guangList = new ArrayList<>();
    public int musicPostion;
    public HeartBit heartbean;

    public static synchronized ApplyTitleDanLi getInstance() {
        return INSTANCE;
    }
}
