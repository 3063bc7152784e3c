package app.device2;

/** The device and app helpers of FeatureGate under the name most callers import. */
public class AppUtils extends FeatureGate {
}
