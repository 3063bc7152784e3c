package audio;

/**
 * The latest sound level in decibels, shared by the decibel meter screens.
 */
public class NoiseMeter {
    public static float decibel = 0f;

    public static void updateDecibel(float value) {
        decibel = value;
    }
}
