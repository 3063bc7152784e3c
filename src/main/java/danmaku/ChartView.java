package danmaku;

import java.util.List;

import model.DataRecord;

/**
 * A danmaku view as its screens drive it: records are added, shown, stopped and released. The
 * render thread's frame (render) is the view's drawFrame.
 */
public interface ChartView extends widget.ChartView {

    void clear();

    void release();

    void stop();

    void addRecord(DataRecord item);

    void setAnimated(boolean value);

    void addAllDanMus(List<DataRecord> records);

    void removeDanMu(DataRecord record);

    void updateItem(int index, DataRecord item);

    void setRenderEnabled(boolean value);

    void setItems(List<DataRecord> records);

    boolean hasDanMu();

    void drawFrame();

    void refresh();

    @Override
    default void render() {
        drawFrame();
    }
}
