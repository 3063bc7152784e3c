/*
 * Holds records waiting to be drawn, in two lists: incoming, filled in bulk by append, and
 * pending, filled one record at a time by insert at a chosen position. takeBatch drains incoming
 * first and reads from pending only when incoming is empty. It removes up to 30 records from the
 * front, passes each to the Renderer loader together with the tile array, and returns them.
 * setLoader and initTiles must run before the first non-empty takeBatch, because it uses both
 * loader and tiles.
 */
package app.render;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import app.text.layout.Renderer;
import model.DataRecord;
import tile.Item;
import app.util.DisplayUtils;

/**
 * 任务队列
 *
 */
public class TaskQueue {

    private Context context;
    private ReentrantLock lock;
    private Renderer loader;
    private Item[] tiles;
    private volatile ArrayList<DataRecord> pending, incoming;

    private final static int TILE_SIZE_DP = 40;
    private final static int BATCH_SIZE = 30;

    /**
     * 组件队列构造器
     */
    public TaskQueue(Context context) {
        pending = new ArrayList<>();
        incoming = new ArrayList<>();
        lock = new ReentrantLock();
        this.context = context.getApplicationContext();
    }

    /**
     * 获取队列空闲状态
     *
     * @return true:队列空闲 false:队列不空闲
     */
    public boolean isEmpty() {
        // Reads both sizes without taking the lock; takeBatch calls it while already holding the
        // lock.
        return incoming.size() == 0 && pending.size() == 0;
    }

    /**
     * 提取批量渲染组件
     *
     * @return 待渲染的批量组件
     */

    public ArrayList<DataRecord> takeBatch() {
        // Same lock as insert and append, so a batch is never taken while they change the lists.
        lock.lock();
        try {
        if (isEmpty()) {
            return null;
        }
        ArrayList<DataRecord> source;
        if (incoming.size() > 0) {
            source = incoming;
        } else {
            source = pending;
        }
        ArrayList<DataRecord> batch = new ArrayList<>();
        // For example, with 45 records in incoming, one call takes 30, the next takes 15, and only
        // the call after that reads from pending.
        int count = (source.size() > BATCH_SIZE) ? BATCH_SIZE : source.size();
        for (int index = 0; index < count; index++) {
            // Always taking index 0 and then removing it keeps first-in, first-out order.
            DataRecord array = source.get(0);
            loader.render(array, tiles);
            batch.add(array);
            source.remove(0);
        }
        return (batch.size() > 0 ? batch : null);
        } finally {
            lock.unlock();
        }
    }


    /**
     * 清空队列
     */
    public void clear() {
        incoming.clear();
        pending.clear();
        // initTiles needs the context, so it has to run before clear().
        context = null;
    }

    /**
     * 初始化瓦片，按画面高度分行
     *
     * @param row    写入每个瓦片的宽度值
     * @param height 画面高度
     */
    public void initTiles(int row, int height) {
        int tileHeight = DisplayUtils.dpToPx(context, TILE_SIZE_DP);
        // Integer division drops the remainder; if dpToPx gives 120 px and the height is 1000 px,
        // there are 8 rows and the last 40 px get no tile.
        int rowCount = height / tileHeight;
        tiles = new Item[rowCount];
        Item tile;
        for (int index = 0; index < rowCount; index++) {
            tile = new Item();
            tile.width = row;
            tile.height = tileHeight;
            tile.top = index * tileHeight;
            tiles[index] = tile;
        }
    }

    /**
     * 将组件按顺序进队
     *
     * @param position 插入位置，小于0时追加到队尾
     * @param array    待进队的组件
     */
    public void insert(int position, DataRecord array) {
        lock.lock();
        try {
            if (position > -1) {
                // The position must be between 0 and the current size of pending, or ArrayList
                // throws IndexOutOfBoundsException.
                pending.add(position, array);
            } else {
                pending.add(array);
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * 设置指定渲染器
     *
     * @param loader 指定的渲染器
     */
    public void setLoader(Renderer loader) {
        this.loader = loader;
    }

    /**
     * 将组件进队
     *
     * @param array 待进队的组件集合
     */
    public void append(List<DataRecord> array) {
        lock.lock();
        try {
            // append adds to incoming, which takeBatch empties before it reads pending.
            incoming.addAll(array);
        } finally {
            lock.unlock();
        }
    }

}
