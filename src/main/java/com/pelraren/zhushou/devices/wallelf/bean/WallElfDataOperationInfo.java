package com.pelraren.zhushou.devices.wallelf.bean;

import java.util.ArrayList;
import java.util.List;

/** The wall elves the projector last reported, as WallElfManager publishes them. */
public class WallElfDataOperationInfo {
    private List<ElfMaterial> dataList = new ArrayList<>();

    public List<ElfMaterial> getDataList() {
        return dataList;
    }

    public void setDataList(List<ElfMaterial> dataList) {
        this.dataList = dataList;
    }
}
