/*
 * Feeds records from a TaskQueue to a TileRenderer in timed batches, driven by an Android Handler.
 * start() builds the RenderHandler, whose constructor posts the first message 1. Each message 1
 * takes one batch from the queue, passes it to the renderer and posts itself again after 100 ms,
 * so records arrive at a paced rate rather than all at once. sendRequest posts message 2, which
 * inserts one record into the queue on the handler's thread. stop() clears the renderer, drops
 * queued ticks and lets the handler clear the queue and forget the controller.
 */
package app.render;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import model.DataRecord;

/**
 * 挂载限制器
 * 限制挂载速度
 *
 */
public class RenderController {


    /**
     * 任务队列
     */
    private TaskQueue queue;
    /**
     * 挂载处理器
     */
    private RenderHandler handler;
    /**
     * 渲染器
     */
    private TileRenderer renderer;


    /**
     * 挂载处理器
     */
    public static class RenderHandler extends Handler {
        /**
         * 帧间隔
         */
        private final int frameDelayMs = 100;
        /**
         * 挂载限制器
         */
        private RenderController controller;


        /**
         * 挂载处理器构造器
         *
         * @param controller 挂载限制器
         */
        public RenderHandler(RenderController controller) {
            this.controller = controller;
            // Posting the first tick here starts the loop as soon as start() creates the handler,
            // with no separate call needed.
            obtainMessage(1).sendToTarget();
        }


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Returning without posting again ends the tick loop for good once stop() has
                    // cleared the renderer or release() the controller.
                    if (controller == null || controller.renderer == null) {
                        return;
                    }
                    if (controller.queue != null) {
                        ArrayList<DataRecord> batch = controller.queue.takeBatch();
                        if (batch != null) {
                            controller.renderer.addItems(batch);
                        }
                    }
                    //loop
                    Message message = obtainMessage();
                    message.what = 1;
                    // Posting again after frameDelayMs keeps the loop alive; with batches of up to
                    // 30 records, at most 30 records reach the renderer per 100 ms tick.
                    sendMessageDelayed(message, frameDelayMs);
                    break;
                case 2:
                    if (controller != null) {
                        Object object = msg.obj;
                        if (object instanceof RenderRequest) {
                            RenderRequest request = (RenderRequest) object;
                            // tileIndex is used as the list position in the queue, so a negative
                            // value appends the record to the end of the pending list.
                            controller.queue.insert(request.tileIndex, request.item);
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * 释放挂载器
         */
        public void release() {
            if (controller != null) {
                if (controller.queue != null) {
                    controller.queue.clear();
                }
                // With the controller gone, any message 1 or 2 still in flight does nothing.
                controller = null;
            }
        }
    }

    /**
     * 挂载限制器构造器
     *
     * @param queue    队列
     * @param renderer 渲染器
     */
    public RenderController(TaskQueue queue, TileRenderer renderer) {
        this.renderer = renderer;
        this.queue = queue;
    }

    /**
     * 添加进队
     *
     * @param cache 待添加的队列
     */
    public void enqueue(List<DataRecord> cache) {
        queue.append(cache);
    }

    /**
     * 开始分发请求
     */
    public void start() {
        handler = new RenderHandler(this);
    }

    /**
     * 提交一个请求
     */
    public void sendRequest(final int tileIndex, final DataRecord item) {
        // Before start() there is no handler, so the request is silently dropped.
        if (handler != null) {
            RenderRequest request = new RenderRequest();
            request.tileIndex = tileIndex;
            request.item = item;
            Message message = handler.obtainMessage();
            message.obj = request;
            message.what = 2;
            handler.sendMessage(message);
        }
    }

    /**
     * 停止分发请求
     */
    public void stop() {
        // Clearing the renderer first means a tick that is already running returns at its null
        // check instead of adding another batch.
        renderer = null;
        if (handler != null) {
            handler.removeMessages(1);
            handler.release();
        }
    }

    /**
     * 渲染请求
     */
    public static class RenderRequest {
        /**
         * 组件对应的瓦片索引
         */
        public int tileIndex;
        /**
         * 组件
         */
        public DataRecord item;
    }
}
