/*
 * Models a channel list response. result carries status numbers and a message, and data holds the
 * list of channels. Each channel has ids, a name, an order, filter types and picture info. Every
 * type implements Serializable, so instances can go where Java serialization is required.
 */
package com.pelraren.gmzhushou.bean;

import java.io.Serializable;
import java.util.List;

public class ChinnelList implements Serializable{

    public result result;
    public chinneData data;

    public static class result implements Serializable{

        public int ret;
        public int cost_time;
        public String msg;
        public int code;

    }

    public static class chinneData implements Serializable{
        public List<chinneListData> channels;

        public static class pictus implements Serializable {

            public String pic_142x142;

        }

        public static class chinneListData implements Serializable {

            public int column_id;
            public String uri;
            public String chi_name;
            public int show_order;
            public String competition_id;
            public String channel_id;
            public int single_filter_type;
            public int selection_content_type;
            /**
             * Sized picture URLs sit in this nested object, while pic_url is a plain string on the
             * channel itself.
             */
            public pictus pictures;
            public String pic_url;
            public String list_data_type;
            public int multi_filter_type;
            public String select_type;
            public String type;
        }
    }
}
