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
        public static int address_book = 0x7f09d10c;
        public static int app_bar_layout = 0x7f090080;
        public static int comment_red_dot = 0x7f09d10d;
        public static int content = 0x7f0901ab;
        public static int content_fragment_group = 0x7f09d10e;
        public static int conversation_avatar = 0x7f09d10f;
        public static int conversation_description = 0x7f09d110;
        public static int conversation_nick = 0x7f09d111;
        public static int conversation_time = 0x7f09d112;
        public static int conversation_unread = 0x7f09d113;
        public static int empty_fragment_group = 0x7f09026e;
        public static int empty_text = 0x7f09d10b;
        public static int follow_red_dot = 0x7f09d114;
        public static int im_user_list = 0x7f09d115;
        public static int like_red_dot = 0x7f09d116;
        public static int line_end = 0x7f0904af;
        public static int message = 0x7f09d117;
        public static int messages_comment_list = 0x7f09d118;
        public static int messages_follow_list = 0x7f09d119;
        public static int messages_like_list = 0x7f09d11a;
        public static int messages_list = 0x7f09d11b;
        public static int messages_new = 0x7f090577;
        public static int messages_pager = 0x7f09d11c;
        public static int messages_tabs = 0x7f09d11d;
        public static int messages_toolbar = 0x7f09d11e;
        public static int movies_collect = 0x7f0905cb;
        public static int msg_connect_date = 0x7f09d11f;
        public static int msg_empty_view = 0x7f09d120;
        public static int msg_follow_subtitle = 0x7f09d121;
        public static int msg_follow_title = 0x7f09d122;
        public static int msg_inner_msg_content = 0x7f09d123;
        public static int msg_inner_msg_description = 0x7f09d124;
        public static int msg_inner_msg_image = 0x7f09d125;
        public static int msg_inner_msg_source = 0x7f09d126;
        public static int msg_line_bottom = 0x7f09d127;
        public static int msg_time = 0x7f09d128;
        public static int msg_user_avatar = 0x7f09d129;
        public static int msg_user_connections = 0x7f09d12a;
        public static int msg_user_connections_state = 0x7f09d12b;
        public static int msg_user_name = 0x7f09d12c;
        public static int refresh_layout = 0x7f0906c7;
        public static int rv_container = 0x7f09d0ac;
        public static int title = 0x7f09084d;
        public static int tool_back = 0x7f09085d;
        public static int tool_bar_group = 0x7f09d12d;
        public static int tool_title = 0x7f090875;
        public static int tv_desc = 0x7f0908e2;
        public static int tv_reason = 0x7f09d12e;
        public static int tv_reason_desc = 0x7f09d12f;
        public static int tv_state = 0x7f09097b;
        public static int tv_state_desc = 0x7f09d130;
        public static int tv_time = 0x7f09d131;
        public static int tv_time_desc = 0x7f09d132;
        public static int tv_title = 0x7f090991;
        public static int view_back = 0x7f0909ec;
        public static int view_bottom = 0x7f09d133;
        public static int view_top = 0x7f09d134;
        public static int web_group = 0x7f09d135;

        private id() {
        }
    }

    public static final class layout {
        public static int address_book_fragment = 0x7f0cd045;
        public static int fragment_violation_detail = 0x7f0cd046;
        public static int item_violation_detail = 0x7f0cd047;
        public static int messages_comment_fragment = 0x7f0cd048;
        public static int messages_comment_item = 0x7f0cd049;
        public static int messages_conversation_item = 0x7f0cd04a;
        public static int messages_follow_fragment = 0x7f0cd04b;
        public static int messages_follow_item = 0x7f0cd04c;
        public static int messages_fragment = 0x7f0cd04d;
        public static int messages_letter_fragment = 0x7f0cd04e;
        public static int messages_like_fragment = 0x7f0cd04f;
        public static int messages_like_item = 0x7f0cd050;
        public static int messages_qimo_item = 0x7f0cd051;
        public static int messages_system_msg = 0x7f0cd052;
        public static int messages_system_msg_fragment = 0x7f0cd053;
        public static int messages_system_msg_item = 0x7f0cd054;
        public static int messages_tab_item = 0x7f0cd055;
        public static int messages_toolbar_fragment = 0x7f0cd056;
        public static int qimo_web_fragment = 0x7f0cd057;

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
