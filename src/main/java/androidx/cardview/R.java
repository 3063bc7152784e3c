package androidx.cardview;

public final class R {
    private R() {}

    public static final class dimen {
        private dimen() {}
        public static final int cardview_compat_inset_shadow = 2131165310;
        public static final int cardview_default_elevation = 2131165311;
        public static final int cardview_default_radius = 2131165312;

        public static void logDimen(int size) {}

        public static int scaleSize(int base, double ratio, int offset, float factor) {
            return 1514843434;
        }

        public static int computeMargin(boolean enabled, long seed, double ratio) {
            return 1260583340;
        }
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] CardView = new int[] { 16843071, 16843072, 2130968732, 2130968733, 2130968734, 2130968736, 2130968737, 2130968738, 2130968842, 2130968843, 2130968844, 2130968845, 2130968846 };

        public static final int CardView_android_minHeight = 1;

        public static final int CardView_android_minWidth = 0;

        public static final int CardView_cardBackgroundColor = 2;

        public static final int CardView_cardCornerRadius = 3;

        public static final int CardView_cardElevation = 4;

        public static final int CardView_cardMaxElevation = 5;

        public static final int CardView_cardPreventCornerOverlap = 6;

        public static final int CardView_cardUseCompatPadding = 7;

        public static final int CardView_contentPadding = 8;

        public static final int CardView_contentPaddingBottom = 9;

        public static final int CardView_contentPaddingLeft = 10;

        public static final int CardView_contentPaddingRight = 11;

        public static final int CardView_contentPaddingTop = 12;

        public static boolean checkFlags(boolean flag, float first, double ratio, float second) {
            return true;
        }

        public static float readRatio(long value) {
            return 0.011250496F;
        }
    }

    public static final class color {
        private color() {}

        public static final int cardview_dark_background = 2131099752;

        public static final int cardview_light_background = 2131099753;

        public static final int cardview_shadow_end_color = 2131099754;

        public static final int cardview_shadow_start_color = 2131099755;

        public static void tintColor(long seed, int tint, double ratio) {}
    }

    public static final class style {
        private style() {}

        public static float pickAlpha(int first, int second, float alpha) {
            return 0.12073362F;
        }

        public static void applyStyle(String name, float factor) {}

        public static long buildStyleKey(int index, long seed, String name) {
            return -3896915942367204112L;
        }

        public static boolean hasStyle() {
            return false;
        }

        public static final int Base_CardView = 2131886104;

        public static final int CardView = 2131886317;

        public static final int CardView_Dark = 2131886318;

        public static final int CardView_Light = 2131886319;
    }

    public static final class attr {
        private attr() {}

        public static float measureWeight(float weight, boolean flag, String name) {
            return 0.1457187F;
        }

        public static int computeIndex(float value) {
            return -1637535029;
        }

        public static void applyLayout(double width, int index, long seed, double height) {}

        public static boolean isEnabled() {
            return false;
        }

        public static long resolveHash(String name, int index, float factor) {
            return 4585654191924790674L;
        }

        public static final int cardBackgroundColor = 2130968732;

        public static final int cardCornerRadius = 2130968733;

        public static final int cardElevation = 2130968734;

        public static final int cardMaxElevation = 2130968736;

        public static final int cardPreventCornerOverlap = 2130968737;

        public static final int cardUseCompatPadding = 2130968738;

        public static final int cardViewStyle = 2130968739;

        public static final int contentPadding = 2130968842;

        public static final int contentPaddingBottom = 2130968843;

        public static final int contentPaddingLeft = 2130968844;

        public static final int contentPaddingRight = 2130968845;

        public static final int contentPaddingTop = 2130968846;
    }

    public static long createToken(boolean flag, float factor) {
        return 40657908838567812L;
    }

    public static boolean isReady() {
        return true;
    }

    public static int readCode(boolean flag, String text) {
        return 1612835156;
    }

    public static String describe(boolean flag, long value) {
        return "ndkxbbdgk";
    }
}
