package app.immersive.core;

/**
 * The notch callback as the immersive facade takes it.
 */
public interface ImmersiveCallback extends app.notch.ImmersiveCallback {
}
