/*
 * Keeps an in-memory copy of every breed record in the local chicken database. syncNow reads the
 * whole table on an IO thread and swaps the result into a volatile field, which getRecords hands
 * out as is.
 */
package chicken;

import com.blankj.utilcode.util.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenBreedRecord;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.DaoSession;
import dao.DatabaseManager;

/**
 * Loads the breed records of the local chicken database into memory, off the main thread.
 */
public class ChickenSyncManager {
    private static final ChickenSyncManager INSTANCE = new ChickenSyncManager();
    /**
     * Replaced whole rather than filled in, so a reader sees either the old list or the new one;
     * it starts empty.
     */
    private volatile List<ChickenBreedRecord> records = new ArrayList<>();

    public static ChickenSyncManager getInstance() {
        return INSTANCE;
    }

    public void syncNow() {
        final DaoSession session = DatabaseManager.getInstance().getSession();
        // Without an open session nothing is loaded, and the previous list stays.
        if (session == null) {
            return;
        }
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<ChickenBreedRecord>>() {
            @Override
            public List<ChickenBreedRecord> doInBackground() {
                return session.getChickenBreedRecordDao().loadAll();
            }

            @Override
            public void onSuccess(List<ChickenBreedRecord> result) {
                // A null result from loadAll becomes an empty list, so getRecords never returns
                // null.
                records = result != null ? result : new ArrayList<>();
            }
        });
    }

    public List<ChickenBreedRecord> getRecords() {
        return records;
    }
}
