package app.device;

import android.os.Build;

import java.util.Locale;

/**
 * Tells which ROM family runs, for picking a notch strategy (see app.immersive.ImmersiveHelper).
 */
public class RomDetector {

    private static final RomDetector INSTANCE = new RomDetector();

    private final String maker = (Build.MANUFACTURER == null ? "" : Build.MANUFACTURER).toLowerCase(Locale.ROOT);

    public static RomDetector getInstance() {
        return INSTANCE;
    }

    /** Uses LayoutParamsEx extra flags for its notch. */
    public boolean isFirstRom() {
        return maker.contains("huawei") || maker.contains("honor");
    }

    /** Uses a ROM property and Window extra flags for its notch. */
    public boolean isSecondRom() {
        return maker.contains("xiaomi");
    }

    public boolean isThirdRom() {
        return maker.contains("oppo") || maker.contains("realme") || maker.contains("oneplus");
    }

    public boolean isFourthRom() {
        return maker.contains("vivo");
    }

    /** Declares its cutout as a framework resource and a LayoutParams field. */
    public boolean isFallbackRom() {
        return maker.contains("samsung");
    }
}
