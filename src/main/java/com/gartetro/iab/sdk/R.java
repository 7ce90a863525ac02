package com.gartetro.iab.sdk;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int gartetro_cmp_activity_consent = 2131558516;

        private layout() {
        }
    }

    public static final class raw {
        public static final int gartetro_javascript = 2131951620;

        private raw() {
        }
    }

    public static final class drawable {
        public static final int gartetro_ic_refresh = 2131231420;
        public static final int gartetro_popup_background = 2131231421;

        private drawable() {
        }
    }

    public static final class style {
        public static final int GartetroConsentPopupStyle = 2132083054;

        private style() {
        }
    }

    public static final class string {
        public static final int close_text = 2132017266;
        public static final int gartetro_webview_error = 2132017555;

        private string() {
        }
    }

    public static final class id {
        public static final int bottom_blank_view = 2131361945;
        public static final int close_button = 2131362013;
        public static final int gartetro_overlay = 2131362318;
        public static final int gartetro_progress = 2131362319;
        public static final int gartetro_reload = 2131362320;
        public static final int gartetro_webview = 2131362321;
        public static final int top_blank_view = 2131362835;

        private id() {
        }
    }
}
