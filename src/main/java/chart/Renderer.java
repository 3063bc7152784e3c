package chart;

import android.content.Context;
import android.graphics.Canvas;

import java.util.List;

import app.render.RenderController;
import app.render.RenderThread;
import app.render.TaskQueue;
import app.render.TileRenderer;
import app.text.layout.LayoutRenderer;
import data.DataSet;
import item.DataItem;
import model.DataRecord;
import widget.ChartView;

/**
 * Drives a danmaku view: records go through the task queue (laid out on a random row by the
 * LayoutRenderer), are fed to the tile renderer by the controller in batches, and the render
 * thread asks the view for frames while records are on screen.
 */
public class Renderer {

    private final Context context;
    private final ChartView view;
    private final TileRenderer pool;
    private TaskQueue queue;
    private RenderController controller;
    private RenderThread thread;
    private LayoutRenderer helper;
    private int width;
    private int height;

    public Renderer(Context context, ChartView view) {
        this.context = context.getApplicationContext();
        this.view = view;
        this.pool = new TileRenderer(context);
        this.queue = new TaskQueue(context);
        this.controller = new RenderController(queue, pool);
    }

    public void setHelper(LayoutRenderer helper) {
        this.helper = helper;
        queue.setLoader(helper);
    }

    public void setDataSet(DataSet dataSet) {
        pool.setListener(dataSet);
    }

    /** Splits the area into rows and starts feeding and rendering; runs once, on the UI thread. */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        queue.initTiles(width, height);
        pool.initTiles(width, height);
        if (thread == null) {
            controller.start();
            pool.setPaintersActive(true);
            thread = new RenderThread(pool, view);
            thread.start();
        }
    }

    public void addItem(DataItem painter, int type) {
        pool.registerPainter(painter, type);
    }

    /** Records stop moving and frames stop, until reload(). */
    public void stop() {
        pool.setPaintersActive(false);
        if (thread != null) thread.pause();
    }

    /** Resumes after stop(). */
    public void reload() {
        pool.setPaintersActive(true);
        if (thread != null) thread.resumeRendering();
    }

    public void draw(Canvas canvas) {
        if (thread != null) thread.drawFrame(canvas);
    }

    /** Drops the records still waiting in the queue; those on screen run out. */
    public void clear() {
        controller.stop();
        queue = new TaskQueue(context);
        queue.setLoader(helper);
        if (width > 0 && height > 0) queue.initTiles(width, height);
        controller = new RenderController(queue, pool);
        if (thread != null) controller.start();
    }

    public void load(List<DataRecord> records) {
        controller.enqueue(records);
    }

    /** Queues one record at index (negative appends). Ignored before rendering starts. */
    public void setItem(int index, DataRecord record) {
        controller.sendRequest(index, record);
    }

    public void destroy() {
        controller.stop();
        if (thread != null) {
            thread.shutdown();
            thread = null;
        }
    }

    /** Hides (false) or shows every record; hidden records still move. */
    public void setEnabled(boolean enabled) {
        pool.setPaintersEnabled(enabled);
    }

    public void setAnimated(boolean animated) {
        pool.setPaintersActive(animated);
    }
}
