package com.pelraren.zhushou.messages;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int default_avatar = 0x7f0801f6;

        private drawable() {
        }
    }

    public static final class id {
        public static int address_book = 0x7f090c00;
        public static int app_bar_layout = 0x7f090080;
        public static int comment_red_dot = 0x7f090c01;
        public static int content = 0x7f0901ab;
        public static int content_fragment_group = 0x7f090c02;
        public static int conversation_avatar = 0x7f090c03;
        public static int conversation_description = 0x7f090c04;
        public static int conversation_nick = 0x7f090c05;
        public static int conversation_time = 0x7f090c06;
        public static int conversation_unread = 0x7f090c07;
        public static int empty_fragment_group = 0x7f09026e;
        public static int empty_text = 0x7f090c08;
        public static int follow_red_dot = 0x7f090c09;
        public static int im_user_list = 0x7f090c0a;
        public static int like_red_dot = 0x7f090c0b;
        public static int line_end = 0x7f0904af;
        public static int message = 0x7f090c0c;
        public static int messages_comment_list = 0x7f090c0d;
        public static int messages_follow_list = 0x7f090c0e;
        public static int messages_like_list = 0x7f090c0f;
        public static int messages_list = 0x7f090c10;
        public static int messages_new = 0x7f090577;
        public static int messages_pager = 0x7f090c11;
        public static int messages_tabs = 0x7f090c12;
        public static int messages_toolbar = 0x7f090c13;
        public static int movies_collect = 0x7f0905cb;
        public static int msg_connect_date = 0x7f090c14;
        public static int msg_empty_view = 0x7f090c15;
        public static int msg_follow_subtitle = 0x7f090c16;
        public static int msg_follow_title = 0x7f090c17;
        public static int msg_inner_msg_content = 0x7f090c18;
        public static int msg_inner_msg_description = 0x7f090c19;
        public static int msg_inner_msg_image = 0x7f090c1a;
        public static int msg_inner_msg_source = 0x7f090c1b;
        public static int msg_line_bottom = 0x7f090c1c;
        public static int msg_time = 0x7f090c1d;
        public static int msg_user_avatar = 0x7f090c1e;
        public static int msg_user_connections = 0x7f090c1f;
        public static int msg_user_connections_state = 0x7f090c20;
        public static int msg_user_name = 0x7f090c21;
        public static int refresh_layout = 0x7f0906c7;
        public static int rv_container = 0x7f090c22;
        public static int title = 0x7f09084d;
        public static int tool_back = 0x7f09085d;
        public static int tool_bar_group = 0x7f090c23;
        public static int tool_title = 0x7f090875;
        public static int tv_desc = 0x7f0908e2;
        public static int tv_reason = 0x7f090c24;
        public static int tv_reason_desc = 0x7f090c25;
        public static int tv_state = 0x7f09097b;
        public static int tv_state_desc = 0x7f090c26;
        public static int tv_time = 0x7f090c27;
        public static int tv_time_desc = 0x7f090c28;
        public static int tv_title = 0x7f090991;
        public static int view_back = 0x7f0909ec;
        public static int view_bottom = 0x7f090c29;
        public static int view_top = 0x7f090c2a;
        public static int web_group = 0x7f090c2b;

        private id() {
        }
    }

    public static final class layout {
        public static int address_book_fragment = 0x7f0c0c00;
        public static int fragment_violation_detail = 0x7f0c0c01;
        public static int item_violation_detail = 0x7f0c0c02;
        public static int messages_comment_fragment = 0x7f0c0c03;
        public static int messages_comment_item = 0x7f0c0c04;
        public static int messages_conversation_item = 0x7f0c0c05;
        public static int messages_follow_fragment = 0x7f0c0c06;
        public static int messages_follow_item = 0x7f0c0c07;
        public static int messages_fragment = 0x7f0c0c08;
        public static int messages_letter_fragment = 0x7f0c0c09;
        public static int messages_like_fragment = 0x7f0c0c0a;
        public static int messages_like_item = 0x7f0c0c0b;
        public static int messages_qimo_item = 0x7f0c0c0c;
        public static int messages_system_msg = 0x7f0c0c0d;
        public static int messages_system_msg_fragment = 0x7f0c0c0e;
        public static int messages_system_msg_item = 0x7f0c0c0f;
        public static int messages_tab_item = 0x7f0c0c10;
        public static int messages_toolbar_fragment = 0x7f0c0c11;
        public static int qimo_web_fragment = 0x7f0c0c12;

        private layout() {
        }
    }
    public static final class string {
        public static int messages_title = 0x7f1104c8;
        public static int messages_like = 0x7f1104c6;
        public static int messages_letter = 0x7f1104c1;
        public static int messages_follow = 0x7f1104c0;
        public static int messages_commit = 0x7f1104be;
    }
}
