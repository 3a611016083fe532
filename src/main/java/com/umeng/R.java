package com.umeng;

public final class R {
    private R() {

    }

    public static final class drawable {
        private drawable() {

        }

        public static final int umeng_socialize_back_icon = 2131231001;
        public static final int umeng_socialize_btn_bg = 2131231002;
        public static final int umeng_socialize_copy = 2131231003;
        public static final int umeng_socialize_copyurl = 2131231004;
        public static final int umeng_socialize_delete = 2131231005;
        public static final int umeng_socialize_edit_bg = 2131231006;
        public static final int umeng_socialize_menu_default = 2131231008;
        public static final int umeng_socialize_more = 2131231009;
        public static final int umeng_socialize_share_music = 2131231010;
        public static final int umeng_socialize_share_video = 2131231011;
        public static final int umeng_socialize_share_web = 2131231012;
    }

    public static final class id {
        private id() {

        }

        public static final int progress_bar_parent = 2131296728;
        public static final int root = 2131296752;
        public static final int socialize_image_view = 2131296808;
        public static final int socialize_text_view = 2131296809;
        public static final int umeng_back = 2131296932;
        public static final int umeng_del = 2131296933;
        public static final int umeng_image_edge = 2131296934;
        public static final int umeng_share_btn = 2131296935;
        public static final int umeng_share_icon = 2131296936;
        public static final int umeng_socialize_follow = 2131296937;
        public static final int umeng_socialize_follow_check = 2131296938;
        public static final int umeng_socialize_share_bottom_area = 2131296939;
        public static final int umeng_socialize_share_edittext = 2131296940;
        public static final int umeng_socialize_share_titlebar = 2131296941;
        public static final int umeng_socialize_share_word_num = 2131296942;
        public static final int umeng_socialize_titlebar = 2131296943;
        public static final int umeng_title = 2131296944;
        public static final int umeng_web_title = 2131296945;
        public static final int webView = 2131296980;
    }

    public static final class layout {
        private layout() {

        }

        public static final int socialize_share_menu_item = 2131493029;
        public static final int umeng_socialize_oauth_dialog = 2131493055;
        public static final int umeng_socialize_share = 2131493056;
    }

    public static final class style {
        private style() {

        }

        public static final int Theme_UMDefault = 2131886563;
        public static final int umeng_socialize_popup_dialog = 2131886830;
    }

    public static final class string {
        private string() {

        }

        public static final int app_name = 2131820576;
        public static final int umeng_socialize_sharetodouban = 2131820833;
        public static final int umeng_socialize_sharetolinkin = 2131820834;
        public static final int umeng_socialize_sharetorenren = 2131820835;
        public static final int umeng_socialize_sharetosina = 2131820836;
        public static final int umeng_socialize_sharetotencent = 2131820837;
        public static final int umeng_socialize_sharetotwitter = 2131820838;
    }
}
