package app.text.layout;

import data.DataRecord;
import model.Item;

/**
 * 渲染器接口
 */
public interface Renderer {

    /**
     * 渲染 DataRecord
     *
     * @param dataRecord 数据记录
     */
    void render(DataRecord dataRecord, Item[] items);

}
