/*
 * Runs a background loop that keeps asking a ChartView to render while the TileRenderer has
 * records. When the renderer is idle or the thread is paused, each pass sleeps 100 ms; otherwise
 * it calls view.render() under a lock with no pause between calls. drawFrame passes a canvas to
 * the renderer, and shutdown ends the loop and drops the view and renderer.
 */
package app.render;

import android.graphics.Canvas;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.ReentrantLock;

import view.ChartView;

/**
 * 渲染线程
 * 负责循环驱动画面重绘
 *
 */
public class RenderThread extends Thread {

    /**
     * 无组件呈现画面时，设置重绘时间间隔
     */
    private static final int IDLE_INTERVAL_MS = 100;
    /**
     * 渲染锁
     */
    private ReentrantLock lock;
    /**
     * 画面管理
     */
    private volatile WeakReference<ChartView> viewRef;
    /**
     * 渲染器
     */
    private TileRenderer renderer;
    /**
     * 是否开启渲染
     */
    private volatile boolean running;
    /**
     * 是否暂停渲染
     */
    private boolean paused = false;


    /**
     * 渲染线程构造器
     *
     * @param renderer 渲染器
     * @param view     画面
     */
    public RenderThread(TileRenderer renderer, ChartView view) {
        lock = new ReentrantLock();
        this.renderer = renderer;
        // Holding the view weakly means this thread does not keep the view alive after it is
        // discarded.
        viewRef = new WeakReference<>(view);
        running = true;
    }

    @Override
    public void run() {
        super.run();
        while (running) {
            TileRenderer current = renderer;
            if ((current != null && current.isIdle()) || paused) {
                try {
                    sleep(IDLE_INTERVAL_MS);
                } catch (InterruptedException exception) {
                    // shutdown() sets running to false before interrupting, so an interrupted
                    // sleep ends here and the loop then exits.
                    exception.printStackTrace();
                }
            } else {

                // This branch never sleeps, so frames follow one another as fast as view.render()
                // returns.
                lock.lock();
                try {
                    WeakReference<ChartView> ref = viewRef;
                    ChartView view = ref != null ? ref.get() : null;
                    if (view != null) {
                        view.render();
                    }
                } finally {
                    lock.unlock();
                }
            }
        }
    }

    /**
     * 停止渲染
     */
    public void shutdown() {
        // Setting running before interrupting guarantees the woken loop sees the stop flag.
        running = false;
        viewRef.clear();
        interrupt();
        renderer = null;
    }

    /**
     * 暂停渲染
     */
    public void pause() {
        paused = true;
    }


    /**
     * 继续渲染
     */
    public void resumeRendering() {
        paused = false;
    }

    /**
     * 渲染一帧画面
     */
    public void drawFrame(Canvas canvas) {
        // Reading the field once into a local keeps the null check and the draw call on the same
        // object even if shutdown() clears it meanwhile.
        TileRenderer current = renderer;
        if (current != null) {
            current.draw(canvas);
        }
    }
}
