/*
 * Models a channel-filter response as nested types. data holds a list of per-channel entries, and
 * each entry has a channel id, a multi filter and a single filter. The multi filter's map groups
 * option lists under six keys. The single filter reuses the same area option type, so one option
 * shape serves both filter kinds.
 */
package com.pelraren.gmzhushou.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChannelFilter {
    public ChanneFilterContent data;

    public static class ChanneFilterContent {
        public List<ChanneFilter1> channel_filters;

        public static class ChanneFilter1 {
            public MuiltFilter multi_filter;
            public SingltFiler single_filter;
            public String channel_id;

            public static class SingltFiler {
                /**
                 * Reuses the area type from FilterMap, so changing area's fields changes both
                 * filter kinds.
                 */
                public List<MuiltFilter.FilterMap.area> filters;

            }

            public static class MuiltFilter {
                public FilterMap filter_map;

                public static class FilterMap {
                    /**
                     * Gson binds each list to the key named in its SerializedName annotation, not
                     * to the field name, so renaming a field leaves the key that is read
                     * unchanged.
                     */
                    @SerializedName("类型")
                    public List<area> leixing;
                    @SerializedName("地区")
                    public List<area> diqu;
                    @SerializedName("年代")
                    public List<area> niandai;
                    @SerializedName("排序")
                    public List<area> paixu;
                    @SerializedName("资费")
                    public List<area> pay;
                    @SerializedName("电视台")
                    public List<area> teletion;

                    /**
                     * One selectable option; every field is a string, including show_order.
                     */
                    public static class area {
                        public String list_route_type;
                        public String sortby;
                        public String chi_name;
                        public String show_order;
                        public String pattern;
                    }
                }
            }
        }
    }
}
