/*
 * Models channel content as a tree. data holds channel contents; each channel has a version and a
 * list of modules. Each module has an index and items, and each item pairs a module_type with a
 * comm_item that carries the content. A content item mixes media, match and pay fields, pictures
 * at several sizes, nested ext_info1 and tag_info, and actor and director arrays.
 */
package com.pelraren.gmzhushou.bean;

import java.util.List;

public class OperationalContent {

    public content data;

    public static class content {
        public List<cannelContent> channel_contents;
    }

    /**
     * Declared beside content rather than inside it, yet it is the element type of content's list.
     */
    public static class cannelContent {
        public String channel_id;
        public String version;
        public List<Moduel> modules;

        public static class Moduel {
            public int index;
            public List<Item> items;

            public static class Item {
                public String module_type;
                public ContentItem comm_item;
            }

            public static class ContentItem {
                public String item_id;
                public String item_type;
                public String cover_item_type;
                public String column_type;
                public String round_play_id;
                public String h5_page_id;
                public String activity_id;
                /**
                 * pay_status, media_type and online_status are ints; every other scalar field here
                 * is a string, including present_year and timelong.
                 */
                public int pay_status;
                public String present_year;
                public int media_type;
                public String field_set;
                public String timelong;
                /**
                 * columnid and column_id are separate fields, so a value held in one is not seen
                 * in the other.
                 */
                public String columnid;
                public String language;
                public String tiny_channel_id;
                public String genre;
                public int online_status;
                public String column_id;
                /**
                 * pic_1920x1080 appears both here and in infor, as separate values.
                 */
                public String pic_1920x1080;
                public String horizontal_pic_url;
                public String title;
                public String s_title;
                public String description;
                public String h5_url;
                public String publish_date;
                public String competition_logo;
                public String competition_id;
                public String match_id;
                public String pic_354x354;
                public String pic_tag;
                public String pic_722x354;
                public String pay_channel_id;
                public String area;
                public String area_id;
                public String bxbk_id;
                public String pay_channel_name;
                public String match_type;
                public String match_back_pic;
                public String box_id_list;
                public String episode_updated;
                public infor ext_info1;
                public tagInfor tag_info;
                public String[] actors;
                public String[] directors;
            }

            /**
             * Has the same four tag fields as the tag types in the album responses.
             */
            public static class tagInfor {
                public String tag_id;
                public String tag_text;
                public String tag_idx;
                public String tag_pic_url;
            }

            public static class infor {
                public String pic_1920x1080;
                public String uri;
            }
        }
    }
}
