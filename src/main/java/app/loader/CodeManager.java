/*
 * Reads counted records, each an int id, a short length and that many bytes, from a StreamReader
 * and keeps a CodeEntry per id for getCode; a repeated id replaces the earlier entry.
 */
package app.loader;

import java.util.concurrent.ConcurrentHashMap;

import app.device2.Logger;
import resource.CodeEntry;

/**
 * 代码表管理器：从数据流中读取条目并按 id 索引。
 */
public class CodeManager {
    private static final String TAG = "CodeManager_TMTEST";
    private ConcurrentHashMap<Integer, CodeEntry> codeMap = new ConcurrentHashMap<>();

    public boolean readCodes(StreamReader stream, int version) {
        int limit = stream.getLimit();
        int count = stream.readInt();
        for (int index = 0; index < count; index++) {
            int id = stream.readInt();
            short length = stream.readShort();
            int posBefore = stream.getPosition();
            // With position 100, length 20 and limit 118, 120 > 118 stops the read; records
            // already stored stay in the map.
            if (posBefore + length > limit) {
                Logger.logWarn(TAG, "read string over");
                return false;
            }
            byte[] buffer = stream.getBuffer();
            CodeEntry entry = new CodeEntry(buffer, posBefore, length);
            codeMap.put(id, entry);
            stream.skip(length);
        }
        return true;
    }

    public CodeEntry getCode(int id) {
        return this.codeMap.get(id);
    }

    public void clear() {
    }
}
