package view;

/**
 * The view the render thread drives: render() draws one frame.
 */
public interface ChartView {

    void render();
}
