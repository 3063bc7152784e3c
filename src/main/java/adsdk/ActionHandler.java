package adsdk;

public interface ActionHandler {
    void handleSplash(@androidx.annotation.NonNull SplashHost.SplashAdHost splashHost);
}
