package item;

/**
 * A painter added to a danmaku view for its own record type (ViewRenderer.addItem).
 */
public abstract class DataItem extends painter.DataItem {
}
