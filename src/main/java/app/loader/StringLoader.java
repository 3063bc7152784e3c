/*
 * Resolves string ids and names against two sources: a static table copied from StringTable at
 * construction, and records read by readStrings, each an int id, a short length and that many
 * bytes. Each source keeps a name-to-id and an id-to-name concurrent map. Lookups by name or id
 * try the static maps first and fall back to the loaded ones, while containsId and containsName
 * consult only the static maps.
 */
package app.loader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.device2.Logger;
import resource.StringProvider;
import strings.StringTable;
import com.blankj.utilcode.util.StringUtils;

/**
 * 字符串资源管理器：查询静态字符串表及从数据流中读取的字符串。
 */
public class StringLoader extends StringTable implements StringProvider {
    private static final String TAG = "StringLoader_TMTEST";
    private Map<String, Integer> loadedNameToId = new ConcurrentHashMap<>();
    private Map<Integer, String> loadedIdToName = new ConcurrentHashMap<>();
    private Map<String, Integer> staticNameToId = new ConcurrentHashMap<>();
    private Map<Integer, String> staticIdToName = new ConcurrentHashMap<>();
    private int version;

    public StringLoader() {
        // 用静态字符串表填充映射
        for (int idx = 0; idx < StringTable.COUNT; idx++) {
            // NAMES and IDS are paired by index, so both maps get the same pair; a repeated name
            // or id keeps the last pair put.
            this.staticNameToId.put(StringTable.NAMES[idx], StringTable.IDS[idx]);
            this.staticIdToName.put(StringTable.IDS[idx], StringTable.NAMES[idx]);
        }
    }

    // 每条记录：id、长度、字节串；越界时返回 false
    public boolean readStrings(StreamReader stream, int version) {
        this.version = version;
        int limit = stream.getLimit();
        int count = stream.readInt();
        for (int index = 0; index < count; index++) {
            int id = stream.readInt();
            short slen = stream.readShort();
            int posBefore = stream.getPosition();
            if (posBefore + slen > limit) {
                Logger.logWarn(TAG, "read string over");
                return false;
            }
            // The name is decoded from the stream's buffer at the current position with the
            // platform default charset; the bound check above rejects a string that would run past
            // limit, and records stored before it stay.
            String name = new String(stream.getBuffer(), stream.getPosition(), slen);
            this.loadedIdToName.put(id, name);
            // A repeated id replaces its name in loadedIdToName, but the earlier name keeps its
            // entry in loadedNameToId.
            this.loadedNameToId.put(name, id);
            stream.skip(slen);
        }
        return true;
    }

    @Override
    public int getId(String name) {
        return lookupId(name, true);
    }

    @Override
    public int lookupId(String name, boolean checkLoaded) {
        // The static table wins. 0 means not found, so a static id of 0 falls through to the
        // loaded map when checkLoaded is set.
        if (!StringUtils.isEmpty(name)) {
            int id = 0;
            if (this.staticNameToId.containsKey(name)) {
                id = this.staticNameToId.get(name);
            }
            if (checkLoaded && id == 0 && this.loadedNameToId.containsKey(name)) {
                id = this.loadedNameToId.get(name);
            }
            return id;
        }
        return 0;
    }

    @Override
    public boolean containsId(int id) {
        return this.staticIdToName.containsKey(id);
    }

    @Override
    public boolean containsName(String name) {
        // ConcurrentHashMap rejects a null key, so a null name throws here, unlike lookupId, which
        // returns 0 for it.
        return this.staticNameToId.containsKey(name);
    }

    @Override
    public String getString(int id) {
        if (this.staticIdToName.containsKey(id)) {
            return this.staticIdToName.get(id);
        }
        if (this.loadedIdToName.containsKey(id)) {
            return this.loadedIdToName.get(id);
        }
        return null;
    }

    public void onVersionChecked(int downloadVersion) {
    }

    public void setVersion(int downloadVersion) {
        this.version = downloadVersion;
    }

    public void release() {
    }

    public void clearAll() {
        this.loadedNameToId.clear();
        this.loadedIdToName.clear();
        // Because the static maps are cleared too, later lookups find nothing from StringTable
        // until a new instance is built.
        this.staticNameToId.clear();
        this.staticIdToName.clear();
    }
}
