package app.sdk.vision.camera.legacy.preview;

/**
 * Scan-mode constants of the legacy camera preview.
 */
public class ScanConstants {

    /** Marks an int that holds a scan mode. */
    public @interface ScanModeDef {
    }
}
