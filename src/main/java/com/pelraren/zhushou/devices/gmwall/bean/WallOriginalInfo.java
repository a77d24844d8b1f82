/*
 * Read-only model of one category of walls. It holds ids, titles, thumbnail addresses, a time, a
 * type, a list of second-group names and a list of ScreensaverBean walls; each wall carries its
 * own OperationBean. There are no setters, so values arrive only by deserialization. Keys missing
 * from the JSON leave nulls, false or zeros.
 */
package com.pelraren.zhushou.devices.gmwall.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WallOriginalInfo {
    private String id;
    private String groupId;
    private String name;
    private String title;
    private String subTitle;
    private String categoryThumb;
    private String categoryDetailThumb;
    private long currentTime;
    private int type;
    private List<String> secondGroups;
    private List<ScreensaverBean> screensaver;

    public String getId() {
        return id;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getCategoryThumb() {
        return categoryThumb;
    }

    public String getCategoryDetailThumb() {
        return categoryDetailThumb;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public int getType() {
        return type;
    }

    public List<String> getSecondGroups() {
        return secondGroups;
    }

    public List<ScreensaverBean> getScreensaver() {
        return screensaver;
    }

    @Override
    public String toString() {
        // Prints only how many walls there are, not the walls. A null list prints 0, so a missing
        // list and an empty list look the same.
        return "WallOriginalInfo{id='" + id + "', name='" + name + "', currentTime=" + currentTime
                + ", screensaver=" + (screensaver == null ? 0 : screensaver.size()) + "}";
    }

    /** One wall of a category. */
    public static class ScreensaverBean {
        private String id;
        private String name;
        private String description;
        /**
         * Stored and returned as is; null when the key is absent.
         */
        private List<String> thumbnail;
        /**
         * Maps the JSON key isDefault to this field. Without the annotation, Gson would look for
         * the key isDefaultX.
         */
        @SerializedName("isDefault")
        private boolean isDefaultX;
        private boolean isDownloaded;
        private int type;
        private int customPhotoType;
        private String secondGroup;
        private String screensaverType;
        /**
         * Null when the JSON has no operation, so callers must check before reading open or
         * cancelOpen.
         */
        private OperationBean operation;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public List<String> getThumbnail() {
            return thumbnail;
        }

        public boolean isDefaultX() {
            return isDefaultX;
        }

        public boolean isDownloaded() {
            return isDownloaded;
        }

        public int getType() {
            return type;
        }

        public int getCustomPhotoType() {
            return customPhotoType;
        }

        public String getSecondGroup() {
            return secondGroup;
        }

        public String getScreensaverType() {
            return screensaverType;
        }

        public OperationBean getOperation() {
            return operation;
        }

        /** The intent URIs that show a wall on the projector and take it down again. */
        public static class OperationBean implements java.io.Serializable {
            /**
             * Unlike the two beans that enclose it, OperationBean is Serializable, so it can be
             * passed on its own without them.
             */
            private String open;
            private String cancelOpen;

            public String getOpen() {
                return open;
            }

            public String getCancelOpen() {
                return cancelOpen;
            }
        }
    }
}
