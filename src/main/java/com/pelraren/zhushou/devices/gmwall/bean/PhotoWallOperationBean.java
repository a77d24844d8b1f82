/*
 * Serializable record for one photo wall operation entry: an id, a name, a customPhotoType code, a
 * selection flag and a list of DynamicBean items. Each DynamicBean pairs a path string with a
 * needFlush flag. The list is stored and returned by reference, so a change made through either
 * side shows in both.
 */
package com.pelraren.zhushou.devices.gmwall.bean;

import java.io.Serializable;
import java.util.List;

public class PhotoWallOperationBean implements Serializable {
   private String id;
   private List<DynamicBean> imgUrl;
   private String name;
   private int customPhotoType;
   private boolean isSelect;

   public List<DynamicBean> getImgUrl() {
      return imgUrl;
   }

   public void setImgUrl(List<DynamicBean> imgUrl) {
      this.imgUrl = imgUrl;
   }

   public String getName() {
      return name;
   }

   public void setName(String name) {
      this.name = name;
   }

   public String getId() {
      return id;
   }

   public void setId(String id) {
      this.id = id;
   }

   public int getCustomPhotoType() {
      return customPhotoType;
   }

   public void setCustomPhotoType(int customPhotoType) {
      this.customPhotoType = customPhotoType;
   }

   public boolean isSelect() {
      return isSelect;
   }

   public void setSelect(boolean select) {
      isSelect = select;
   }

   /**
    * Being static, it needs no outer PhotoWallOperationBean and serializes on its own.
    */
   public static class DynamicBean implements Serializable {
      private String path;
      private boolean needFlush;

      public String getPath() {
         return path;
      }

      public void setPath(String path) {
         this.path = path;
      }

      public boolean isNeedFlush() {
         return needFlush;
      }

      public void setNeedFlush(boolean needFlush) {
         this.needFlush = needFlush;
      }

      public DynamicBean(String path, boolean needFlush) {
         this.path = path;
         this.needFlush = needFlush;
      }

      @Override
      public String toString() {
         return "DynamicBean{" +
                 "path='" + path + '\'' +
                 ", needFlush=" + needFlush +
                 '}';
      }
   }
}
