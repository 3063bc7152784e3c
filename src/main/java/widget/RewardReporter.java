package widget;

/**
 * Corner radii of a rounded background.
 */
public interface RewardReporter {
    void setCornerRadius(float topLeft, float topRight, float bottomLeft, float bottomRight);

    void setCornerRadius(float radius);
}
