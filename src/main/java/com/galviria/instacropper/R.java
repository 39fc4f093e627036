package com.galviria.instacropper;

public final class R {
    private R() {}

    public static final class color {
        public static final int instacropper_cropper_background = 0x7f06009d;
        public static final int instacropper_crop_color = 0x7f06009c;

        private color() {}
    }

    public static final class drawable {
        public static final int ic_instacropper_crop = 0x7f0800f3;

        private drawable() {}
    }

    public static final class id {
        public static final int instacropper = 0x7f0a0133;
        public static final int menu_crop = 0x7f0a0159;

        private id() {}
    }

    public static final class layout {
        public static final int activity_instacropper = 0x7f0d001e;

        private layout() {}
    }

    public static final class menu {
        public static final int menu_instacropper = 0x7f0f0005;

        private menu() {}
    }

    public static final class string {
        public static final int instacropper_crop = 0x7f1200da;
        public static final int instacropper_title = 0x7f1200db;

        private string() {}
    }

    public static final class style {
        public static final int InstaCropper = 0x7f130102;

        private style() {}
    }
}
