/*
 * Keeps the list of records on screen and draws up to 30 of them per draw() call, each with the
 * painter registered for its type and in the tile row it belongs to. addItems appends the batches
 * sent by the controller, and isIdle reports an empty list so the render thread can sleep. A
 * record that has stopped running is reset and moved to the end of the list, so the list cycles
 * instead of shrinking. initTiles must run before the first draw, because drawing looks up tiles
 * by each record's row. Type 1 uses the background painter and type 2 the text painter; further
 * painters can be added under unused keys.
 */
package app.render;

import android.content.Context;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import data.DataSet;
import model.DataRecord;
import painter.BackgroundPainter;
import painter.DataItem;
import painter.TextPainter;
import tile.Item;
import app.util.DisplayUtils;

/**
 * 瓦片渲染类
 * 负责对组件按行分组渲染
 *
 */
public final class TileRenderer {

    private HashMap<Integer, DataItem> painters;
    private volatile ArrayList<DataRecord> items;
    private boolean drawing;
    private DataSet listener;
    private Context context;
    private Item[] tiles;

    private final static int TILE_SIZE_DP = 40;
    private final static int BATCH_SIZE = 30;

    public TileRenderer(Context context) {
        painters = new HashMap<>();
        items = new ArrayList<>();
        this.context = context.getApplicationContext();
        registerPainters();
        // Every built-in painter starts inactive until setPaintersActive(true) is called.
        setPaintersActive(false);
    }

    /**
     * 获取指定类型组件的渲染器
     *
     * @param item 组件
     * @return 指定类型对应的渲染器
     */
    private DataItem getPainter(DataRecord item) {
        int key = item.getType();
        // A type with no registered painter yields null here.
        return painters.get(key);
    }


    /**
     * 渲染组件，每次渲染30个组件
     *
     * @param items  待渲染的组件
     * @param canvas 画面
     */
    private synchronized void drawItems(ArrayList<DataRecord> items, Canvas canvas) {
        drawing = true;
        if (items == null || items.size() == 0) {
            return;
        }
        int index;
        DataRecord item;
        DataItem painter;
        Item tile;
        // The limit is recomputed on each pass; with 50 records only indexes 0 to 29 are handled
        // in one call.
        for (index = 0; index < ((items.size() > BATCH_SIZE) ? BATCH_SIZE : items.size()); index++) {
            item = items.get(index);
            // The record's row must lie between 0 and tiles.length - 1, since it indexes the tile
            // array directly.
            tile = tiles[item.getRow()];
            if (item.isRunning()) {
                painter = getPainter(item);
                // The tile is updated from every running record, even one that is not visible,
                // before the visibility check.
                tile.update(item);
                if (item.isVisible()) {
                    drawItem(item, painter, canvas, tile);
                }
            } else {
                // 组件已结束，重置位置后重新排到队尾
                items.remove(index);
                // Stepping the index back makes the loop visit the record that shifted into this
                // slot. With 10 records where the one at index 3 has finished, it moves to index
                // 9, index becomes 2 and then 3 again, and the moved record is reached again later
                // in the same pass.
                index--;
                item.setVisible(false);
                if (item.getType() == 1) {
                    // Type 1 restarts at the row's width, while type 2 restarts at minus its own
                    // width, one full width to the left of x = 0.
                    item.setX(tile.width);
                } else if (item.getType() == 2) {
                    item.setX(-item.getWidth());
                }
                item.setRunning(true);
                items.add(item);
            }
        }
        drawing = false;
    }

    /**
     * 渲染指定组件
     *
     * @param item    组件
     * @param painter 组件的渲染器
     * @param canvas  画面
     * @param tile    组件所对应的瓦片容器
     */
    private void drawItem(DataRecord item, DataItem painter, Canvas canvas, Item tile) {
        painter.draw(canvas, item, tile);
    }

    /**
     * 获取随机持续时间
     *
     * @return 随机的持续时间
     */
    private int randomDuration() {
        // Math.random() is in [0, 1), so the result after truncation ranges from 15 to 34.
        return (int) (15 + Math.random() * 20);
    }

    /**
     * 注册默认渲染器
     */
    private void registerPainters() {
        BackgroundPainter background = new BackgroundPainter();
        TextPainter text = new TextPainter();
        // Keys 2 and 1 are taken here, so registerPainter rejects them.
        painters.put(2, text);
        painters.put(1, background);
    }

    /**
     * 判断组件列表是否为空
     *
     * @return true:组件列表为空 false:组件列表不为空
     */
    public boolean isIdle() {
        if (items == null || items.size() == 0) {
            // An empty list also resets the drawing flag.
            drawing = false;
            return true;
        }
        return false;
    }

    /**
     * 开始渲染
     */
    public void draw(Canvas canvas) {
        drawItems(items, canvas);
    }

    /**
     * 注册组件渲染器
     *
     * @param painter 组件渲染器
     * @param key     渲染器对应的类型
     */
    public void registerPainter(DataItem painter, int key) {
        if (painter == null) {
            return;
        }
        if (painters.containsKey(key)) {
            // Registering a second painter under a key that is already in use is refused with an
            // exception instead of replacing the old painter.
            throw new IllegalArgumentException("Already has the key of painter");
        }
        painters.put(key, painter);
    }

    /**
     * 设置所有组件渲染器的开启状态
     *
     * @param enabled true：开启到注册列表中所有渲染器 false：关闭注册列表中所有渲染器
     */
    public void setPaintersEnabled(boolean enabled) {
        for (Integer key : painters.keySet()) {
            painters.get(key).setEnabled(enabled);
        }
    }

    /**
     * 往组件列表中添加组件
     *
     * @param additional 待添加的组件合集
     */
    public void addItems(ArrayList<DataRecord> additional) {
        if (additional != null && additional.size() > 0) {
            // Null or empty batches are ignored; other batches go to the end, behind records
            // already cycling.
            items.addAll(additional);
        }
    }

    /**
     * 设置监听
     *
     * @param listener 待设置的监听对象
     */
    public void setListener(DataSet listener) {
        this.listener = listener;
    }

    /**
     * 设置所有组件渲染器是否活动
     *
     * @param active true为设置活动 false为设置关闭
     */
    public void setPaintersActive(boolean active) {

        Set<Integer> keys = painters.keySet();
        for (Integer key : keys) {
            painters.get(key).setActive(active);
        }
    }

    /**
     * 初始化瓦片，按画面高度分行
     *
     * @param row    写入每个瓦片的宽度值
     * @param height 画面高度
     */
    public void initTiles(int row, int height) {
        int tileHeight = DisplayUtils.dpToPx(context, TILE_SIZE_DP);
        // This computes the same rows as TaskQueue.initTiles, and both need the same row and
        // height so that rows agree between them.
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
}
