/*
 * Creates one MutableLiveData of WallBaseInfo lists on the first request and returns that same
 * instance on every later call, for the ViewModel's whole life.
 */
package com.pelraren.zhushou.devices.gmwall.bean;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

public class BaseWallViewModel extends ViewModel
{
    private MutableLiveData<List<WallBaseInfo>> mutableLiveData;

    public MutableLiveData<List<WallBaseInfo>> getBaseLiveData()
    {
        if (mutableLiveData == null)
        {
            mutableLiveData = new MutableLiveData<>();
        }
        return mutableLiveData;
    }
}
