/*
 * A transparent overlay view that hands drawing to a ViewRenderer and keeps two record lists.
 * danMuList holds records that were pending when added and are still running, and is used to
 * hit-test taps and to report whether any remain. allDanMus keeps every record passed to addItem
 * so that release can free them. Each onDraw prunes finished records, draws through the renderer,
 * then signals drawFrame, which posts an invalidate and waits for that draw.
 */
package cn.evrizo.raise_chicken_lib.view.danmuku;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import data.DataSet;

import app.render2.ViewRenderer;
import model.DataRecord;
import danmaku.AdCallback;
import danmaku.AdConfig3;
import danmaku.ChartView;

public class DanMuView extends View implements ChartView {
    private ViewRenderer danMuManager;
    /**
     * Holds only records that were pending when added, plus any passed to addAllDanMus;
     * removeFinished drops those no longer running.
     */
    private volatile ArrayList<AdConfig3> danMuList;//弹幕集合容器
    private AdCallback parentTouchListener;//全局点击监听事件
    public OnDanMuExistListener existListener;//弹幕是否存在监听

    /**
     * Set by onDraw and cleared by drawFrame under lock, so drawFrame skips waiting when a draw
     * already finished since its last call.
     */
    private boolean drawReady;
    private boolean addDanMu;
    /**
     * Every record ever passed to addItem, never pruned, so release can call release on each one.
     */
    public List<DataRecord> allDanMus;

    public DanMuView(Context context, AttributeSet attrs) {
        super(context, attrs);

        drawReady = false;
        addDanMu = false;
        allDanMus = new ArrayList<>();
        init(context);
    }

    public DanMuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        drawReady = false;
        addDanMu = false;
        allDanMus = new ArrayList<>();
        init(context);
    }

    //初始化弹幕
    private void init(Context context) {
        // Transparent so whatever lies behind the overlay stays visible between records.
        this.setBackgroundColor(Color.TRANSPARENT);
        danMuList = new ArrayList<>();
        if (danMuManager == null) {
            danMuManager = new ViewRenderer(this);
        }
    }

    private void addItem(DataRecord item) {
        if (item == null) {
            return;
        }
        if (danMuManager != null) {
            // Only pending records are tracked for taps and existence, but every record goes into
            // allDanMus for release.
            if (item.isPending()) {
                this.danMuList.add(item);
            }
            allDanMus.add(item);
            danMuManager.updateItem(-1, item);
        }
    }


    public interface OnDanMuExistListener {
        void onExistChanged(boolean exist);
    }


    private void notifyDrawReady() {
        // The flag is set under the same lock drawFrame waits on, so a draw that finishes before
        // the wait begins is not lost.
        synchronized (lock) {
            drawReady = true;
            lock.notifyAll();
        }
    }

    /**
     * Field initializers run before constructor bodies, so lock exists before any method can use
     * it.
     */
    private Object lock = new Object();

    @Override
    public void clear() {
        // Empties only danMuList; allDanMus and the renderer's content are left as they are.
        danMuList.clear();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Pruning first means the existence listener and tap hit-testing see only records still
        // running in this frame.
        removeFinished();
        if (danMuManager != null) {
            danMuManager.onDraw(canvas);
            danMuManager.drawOverlay(canvas);
        }
        // Signalled after the renderer has drawn, so drawFrame returns only once this frame is
        // done.
        notifyDrawReady();
    }


    //弹幕收到事件分发的方法
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (hasDanMu()) {
            // While records are on screen, the parent is asked not to intercept the gesture, so
            // taps reach the records.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Masking drops the pointer-index bits, so multi-touch events still match the plain action
        // constants.
        int maskedAction = event.getAction() & MotionEvent.ACTION_MASK;
        switch (maskedAction) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                int size = danMuList.size();
                // The first record in list order whose area contains the lift point and that has a
                // click listener consumes the tap; later records are not checked.
                for (int i = 0; i < size; i++) {
                    AdConfig3 laughRecord = danMuList.get(i);
                    //判断触摸的点是不是在这个弹幕的点击区域
                    boolean inThis = laughRecord.contains(event.getX(), event.getY());
                    DataRecord record = (DataRecord) laughRecord;
                    if (record.getClickListener() != null && inThis) {
                        record.getClickListener().onClick(record);
                        return true;
                    }
                }
                // No record took the tap, so the parent callback is told whether the tap landed on
                // an empty layer or one with records.
                if (!hasDanMu()) {
                    //无弹幕
                    if (parentTouchListener != null) {
                        parentTouchListener.onEmptyTap();
                    }
                } else {
                    if (parentTouchListener != null) {
                        parentTouchListener.onDanMuTap();
                    }
                }
                break;
        }
        // Returning true for every action, ACTION_DOWN included, keeps this view receiving the
        // rest of the gesture so ACTION_UP arrives.
        return true;
    }

    //释放
    @Override
    public void release() {
        // stop, setAnimated, updateItem, setRenderEnabled, setItems, drawFrame and refresh use
        // danMuManager without a null check, so they belong before release only.
        existListener = null;
        parentTouchListener = null;
        clear();
        if (danMuManager != null) {
            danMuManager.release();
        }
        danMuManager = null;
        for (DataRecord item : allDanMus) {
            item.release();
        }
    }

    public void setAddDanMu(boolean addDanMu) {
        this.addDanMu = addDanMu;
    }

    public void setOnDanMuExistListener(OnDanMuExistListener existListener) {
        this.existListener = existListener;
    }

    public void setOnDanMuParentViewTouchCallBackListener(AdCallback parentTouchListener) {
        this.parentTouchListener = parentTouchListener;
    }


    @Override
    public void stop() {
        danMuManager.onStop();
    }

    @Override
    public void addRecord(DataRecord item) {
        // The addDanMu flag is raised only after the item has been handed to the renderer.
        item.setVisible(true);
        addItem(item);
        setAddDanMu(true);//最后添加
    }

    @Override
    public void setAnimated(boolean value) {
        this.danMuManager.setAnimated(value);
    }

    @Override
    public void addAllDanMus(List<DataRecord> records) {
        // These records bypass the renderer and allDanMus, so release does not free them.
        this.danMuList.addAll(records);
    }

    @Override
    public void removeDanMu(DataRecord record) {
        this.danMuList.remove(record);
    }


    @Override
    public void updateItem(int index, DataRecord item) {
        this.danMuManager.updateItem(index, item);
    }

    public void resetConfig() {
        this.setConfig(null);
    }

    public void setConfig(DataSet config) {
        if (danMuManager != null) {
            danMuManager.setData(config);
            danMuManager.reload();
        }
    }

    @Override
    public void setRenderEnabled(boolean value) {
        danMuManager.setEnabled(value);
    }

    @Override
    public void setItems(List<DataRecord> records) {
        this.danMuManager.setItems(records);
    }

    public boolean isAddDanMu() {
        return addDanMu;
    }

    @Override
    public boolean hasDanMu() {
        return danMuList.size() > 0;
    }

    //移除isRunning()为false的弹幕，并通知弹幕是否存在
    public void removeFinished() {
        // Stepping i back after a removal rechecks the element that shifted into slot i; with
        // [finished, running], index 0 is removed, i goes to -1 then 0, and the running record is
        // checked.
        for (int i = 0; i < danMuList.size(); i++) {
            if (!((DataRecord) danMuList.get(i)).isRunning()) {
                danMuList.remove(i);
                i--;
            }
        }
        // The listener is called on every pass, with true or false, not only when the state
        // changes.
        if (danMuList.size() == 0) {
            if (existListener != null) {
                existListener.onExistChanged(false);
            }
        } else {
            if (existListener != null) {
                existListener.onExistChanged(true);
            }
        }
    }

    @Override
    public void drawFrame() {
        // Returns at once, without drawing or waiting, until the renderer reports it is
        // initialized.
        if (!danMuManager.isInitialized()) {
            return;
        }
        synchronized (lock) {
            // postInvalidateOnAnimation exists from API 16 (Jelly Bean); older versions fall back
            // to postInvalidate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                postInvalidateOnAnimation();
            } else {
                postInvalidate();
            }
            // The UI thread runs the onDraw that ends this wait, so drawFrame is meant for a
            // worker thread.
            if (!drawReady) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so the calling thread can still see the
                    // interruption.
                    Thread.currentThread().interrupt();
                }
            }
            // Reset so the next call waits for a fresh draw.
            drawReady = false;
        }
    }

    @Override
    public void refresh() {
        danMuManager.refresh();
    }
}
