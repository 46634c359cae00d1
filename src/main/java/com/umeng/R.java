package com.umeng;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131689499;
        public static final int umeng_socialize_sharetodouban = 2131689762;
        public static final int umeng_socialize_sharetolinkin = 2131689763;
        public static final int umeng_socialize_sharetorenren = 2131689764;
        public static final int umeng_socialize_sharetosina = 2131689765;
        public static final int umeng_socialize_sharetotencent = 2131689766;
        public static final int umeng_socialize_sharetotwitter = 2131689767;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int umeng_socialize_back_icon = 2131165759;
        public static final int umeng_socialize_btn_bg = 2131165760;
        public static final int umeng_socialize_copy = 2131165761;
        public static final int umeng_socialize_copyurl = 2131165762;
        public static final int umeng_socialize_delete = 2131165763;
        public static final int umeng_socialize_edit_bg = 2131165764;
        public static final int umeng_socialize_menu_default = 2131165766;
        public static final int umeng_socialize_more = 2131165767;
        public static final int umeng_socialize_share_music = 2131165770;
        public static final int umeng_socialize_share_video = 2131165771;
        public static final int umeng_socialize_share_web = 2131165772;
    }

    public static final class id {
        private id() {
        }

        public static final int socialize_image_view = 2131232347;
        public static final int socialize_text_view = 2131232348;
        public static final int umeng_back = 2131232955;
        public static final int umeng_del = 2131232956;
        public static final int umeng_image_edge = 2131232957;
        public static final int umeng_share_btn = 2131232958;
        public static final int umeng_share_icon = 2131232959;
        public static final int umeng_socialize_follow = 2131232960;
        public static final int umeng_socialize_follow_check = 2131232961;
        public static final int umeng_socialize_share_bottom_area = 2131232962;
        public static final int umeng_socialize_share_edittext = 2131232963;
        public static final int umeng_socialize_share_titlebar = 2131232964;
        public static final int umeng_socialize_share_word_num = 2131232965;
        public static final int umeng_socialize_titlebar = 2131232966;
        public static final int umeng_title = 2131232967;
        public static final int umeng_web_title = 2131232968;
        public static final int progress_bar_parent = 2131232177;
        public static final int root = 2131232262;
        public static final int webView = 2131233011;
    }

    public static final class style {
        private style() {
        }

        public static final int Theme_UMDefault = 2131755551;
        public static final int umeng_socialize_popup_dialog = 2131755835;
    }

    public static final class layout {
        private layout() {
        }

        public static final int umeng_socialize_oauth_dialog = 2131427875;
        public static final int umeng_socialize_share = 2131427876;
        public static final int socialize_share_menu_item = 2131427848;
    }
}
