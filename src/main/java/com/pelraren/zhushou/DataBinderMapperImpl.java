/*
 * Answers data-binding lookups for this module and lists other module mappers through
 * collectDependencies. Both layout tables are empty, so getLayoutId returns 0 for every tag and
 * both getDataBinder overloads return null. convertBrIdToString resolves only the ids 0 to 15
 * declared in BR.
 */
package com.pelraren.zhushou;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * This table is empty, so get(layoutId) returns the default 0 for every id and the tag checks
   * below are skipped.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids it does not hold. For example, 16 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity 12 was the number of module mappers; those with no data-binding layout are left out.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    // New mapper instances are built on every call, and nothing is cached here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pelraren.login.DataBinderMapperImpl());
    result.add(new com.pelraren.zhushou.community.DataBinderMapperImpl());
    result.add(new com.pelraren.zhushou.devices.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Capacity 16 matches the 16 ids declared in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "accessoryItem");
      sKeys.put(2, "accessorySceneBanner");
      sKeys.put(3, "device_item");
      sKeys.put(4, "isLightOn");
      sKeys.put(5, "isWorkMode");
      sKeys.put(6, "itemData");
      sKeys.put(7, "itemDataNew");
      sKeys.put(8, "mMirrorState");
      sKeys.put(9, "mSupportPauseView");
      sKeys.put(10, "mode");
      sKeys.put(11, "remainTimes");
      sKeys.put(12, "subTitle1");
      sKeys.put(13, "subTitle2");
      sKeys.put(14, "title1");
      sKeys.put(15, "title2");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * This map is empty, so every tag misses and getLayoutId falls back to 0.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
