package widget;

/**
 * A danmaku view as ViewRenderer takes it.
 */
public interface ChartView extends view.ChartView {
}
