/*
 * Wraps a chart Renderer bound to a view, together with a data set and a layout helper, and
 * forwards item, lifecycle and data calls to it. The first onDraw records the canvas size and
 * hands the data set to the renderer. Later setDataSet calls reuse that stored width. Actual
 * drawing goes through drawOverlay. release destroys and nulls the renderer. After that, refresh,
 * setEnabled, setDataSet and setAnimated skip the call, while the other forwarding methods still
 * use the renderer directly.
 */
package app.render2;

import android.graphics.Canvas;
import android.view.View;

import java.util.List;

import chart.Renderer;

import data.DataSet;

import data.SimpleDataSet;

import widget.ChartView;

import app.text.layout.LayoutRenderer;

import item.DataItem;

import model.DataRecord;

public final class ViewRenderer {
    private DataSet dataSet;
    private Renderer renderer;
    private LayoutRenderer helper;

    private boolean initialized = false;
    private int width;

    /**
     * The view must be a ChartView, or the cast throws. The null checks always pass here because
     * the fields start null, so each instance builds its own data set, renderer and helper.
     */
    public ViewRenderer(View view) {
        if (dataSet == null) dataSet = new SimpleDataSet();
        if (renderer == null) renderer = new Renderer(view.getContext(), ((ChartView) view));
        if (helper == null) helper = new LayoutRenderer(view.getContext());
        renderer.setHelper(helper);
    }

    public void onDraw(Canvas canvas) {
        // Setup runs only on the first draw, because the canvas size is known only then. Size
        // changes after that first draw are not passed on.
        if (!initialized) {
            // The width is kept so that a data set swapped in later gets the same width.
            width = canvas.getWidth();
            dataSet.setWidth(width);
            renderer.setDataSet(dataSet);
            renderer.setSize(canvas.getWidth(), canvas.getHeight());
            initialized = true;
        }
    }

    public void addItem(DataItem item, int direction) {
        renderer.addItem(item, direction);
    }

    public void onStop() {
        renderer.stop();
    }

    public void drawOverlay(Canvas canvas) {
        renderer.draw(canvas);
    }

    public void refresh() {
        if (renderer != null) renderer.reload();
    }

    public void reload() {
        renderer.clear();
    }

    public void setItems(List<DataRecord> data) {
        renderer.load(data);
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setItem(int index, DataRecord item) {
        renderer.setItem(index, item);
    }

    public void updateItem(int index, DataRecord item) {
        setItem(index, item);
    }

    /**
     * The helper is released but keeps its reference, unlike the renderer, which is nulled so the
     * guarded methods skip it.
     */
    public void release() {
        if (renderer != null) {
            renderer.destroy();
            renderer = null;
        }
        if (helper != null) {
            helper.release();
        }
    }

    public void setEnabled(boolean enable) {
        if (renderer != null) {
            renderer.setEnabled(enable);
        }
    }

    public void setDataSet(DataSet set) {
        // A null set is ignored. Before the first draw, the set is only stored, and onDraw applies
        // the width and passes it to the renderer then.
        if (set != null) dataSet = set;
        if (set != null && initialized && renderer != null) {
            set.setWidth(width);
            renderer.setDataSet(set);
        }
    }

    public void setData(DataSet set) {
        setDataSet(set);
    }

    public void setAnimated(boolean animated) {
        if (renderer != null) {
            renderer.setAnimated(animated);
        }
    }
}
