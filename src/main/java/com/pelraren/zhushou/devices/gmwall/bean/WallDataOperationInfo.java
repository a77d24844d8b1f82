/*
 * Pairs a list of column wrappers with a list of operation records so both travel as one result.
 * Each list starts empty, so a caller can read it without a null check unless a setter was passed
 * null.
 */
package com.pelraren.zhushou.devices.gmwall.bean;

import java.util.ArrayList;
import java.util.List;

public class WallDataOperationInfo {
    private List<WallBaseInfoWrapper> dataList = new ArrayList<>();
    private List<WallOperationInfo> operationInfoList = new ArrayList<>();

    public List<WallBaseInfoWrapper> getDataList() {
        return dataList;
    }

    public void setDataList(List<WallBaseInfoWrapper> dataList) {
        this.dataList = dataList;
    }

    public List<WallOperationInfo> getOperationInfoList() {
        return operationInfoList;
    }

    public void setOperationInfoList(List<WallOperationInfo> operationInfoList) {
        this.operationInfoList = operationInfoList;
    }
}
