/*
 * Public-field tree for a paged list result: data holds a Content with page_count, total and end
 * plus a list of Infos entries. Each entry carries its own title and ids, image holders, key/value
 * extras and tags with their own images. There are no methods; whatever fills the object writes
 * the fields directly by name.
 */
package com.pelraren.gmzhushou.bean;

import java.util.List;

public class VideoList {

    public Content data;

    public static class Content {

        public int page_count;
        public int total;
        public int end;
        /**
         * Null, not empty, when nothing assigns it, so callers must check before iterating.
         */
        public List<Infos> infos;

        public static class Infos {

            public int duration;
            public String title;
            public String id;
            public String detail_subtitle;
            public int showButton;
            public Image image;
            public int id_type;
            public int pay_status;
            public int iClickToPlay;

            /**
             * A picture URL can sit here directly, inside image, or inside bg_Image; each is a
             * separate field.
             */
            public String pic_url;

            public static class Image {
                public String pic_url;
            }


            /**
             * Each Exras entry is a plain k/v String pair with no fixed key set.
             */
            public List<Exras> extras;
           public String sub_title;
            public String profile;
            public String view_all_count;
            public String releasetime;



            public Image bg_Image;
            public static class Exras {
                public String k;
                public String v;
            }

            /**
             * Each tag pairs a tagimage_type string with a nested picture URL holder.
             */
            public List<tags> tags;

            public static class tags {
                public String tagimage_type;

                public Iamgs image;

                public static class Iamgs {
                    public String pic_url;
                }
            }

            public int score;
        }
    }
}
