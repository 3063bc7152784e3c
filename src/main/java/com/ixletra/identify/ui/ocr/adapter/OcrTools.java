package com.ixletra.identify.ui.ocr.adapter;

/** The tools offered under an OCR result. */
public class OcrTools {

    /** One tool button: its type (what it does), label and icon. */
    public static class ToolItem {
        private int type;
        private String name;
        private int iconResId;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setText(String name) {
            this.name = name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIconResId() {
            return iconResId;
        }

        public void setIconRes(int iconResId) {
            this.iconResId = iconResId;
        }
    }
}
