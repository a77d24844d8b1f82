/*
 * A plain holder for a device state tree. deviceStateInfo holds a list of CategoryBean, and each
 * CategoryBean carries a key, a value and its own list of child CategoryBean, so the tree nests to
 * any depth.
 */
package com.pelraren.gmsdkplugin.photoWall;

import java.util.List;

public class PreviewStateBean {
    private DeviceStateInfoBean deviceStateInfo;

    public DeviceStateInfoBean getDeviceStateInfo() { return deviceStateInfo; }
    public void setDeviceStateInfo(DeviceStateInfoBean deviceStateInfo) { this.deviceStateInfo = deviceStateInfo; }

    public static class DeviceStateInfoBean {
        private List<CategoryBean> state;

        public List<CategoryBean> getState() { return state; }
        public void setState(List<CategoryBean> state) { this.state = state; }

        public static class CategoryBean {
            private String key;
            private String value;
            /**
             * Child nodes reuse this same type; nothing sets a default, so a leaf may have a null
             * list.
             */
            private List<CategoryBean> category;

            public String getKey() { return key; }
            public void setKey(String key) { this.key = key; }
            public String getValue() { return value; }
            public void setValue(String value) { this.value = value; }
            public List<CategoryBean> getCategory() { return category; }
            public void setCategory(List<CategoryBean> category) { this.category = category; }
        }
    }
}
