/*
 * Reads and writes the shack and daily-record tables through the session held by DatabaseManager,
 * which must be opened before any call. Shack lists are filtered on the Hide column and paged
 * newest first, and each listed shack is joined with its daily records and an alive count.
 * getVerifyIndex sums those alive counts with today's feed, eggs and deaths over the shown shacks.
 * The shack DAO is built and cached here, while the daily-record DAO is taken from the session on
 * each call.
 */
package data;

import android.content.Context;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenBreedRecord;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenBreedRecordDao;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenFactoryRecord;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenFactoryRecordDao;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.DaoSession;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.RecordItemBean;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.VerifyIndexBean;
import dao.DatabaseManager;

/**
 * The farm production records in the chicken database: shacks (factory records) and their daily
 * records (breed records). Call from a worker thread. A shack's alive count is the one of its
 * latest daily record, or the count it was created with while it has none.
 */
public class ChickenRecordRepository {
    private static final ChickenRecordRepository INSTANCE = new ChickenRecordRepository();
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms; queryDayRecord uses it as the length of one day window.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    /**
     * Cached by factoryDao() and tied to one Database; replaced when the session's database
     * changes.
     */
    private ChickenFactoryRecordDao factoryDao;

    protected ChickenRecordRepository() {
    }

    public static ChickenRecordRepository getInstance() {
        return INSTANCE;
    }

    private DaoSession session() {
        // Returns null until a session is set, so every method below throws a NullPointerException
        // before then.
        return DatabaseManager.getInstance().getSession();
    }

    private ChickenBreedRecordDao breedDao() {
        return session().getChickenBreedRecordDao();
    }

    private synchronized ChickenFactoryRecordDao factoryDao() {
        Database db = session().getDatabase();
        // Rebuilt on first use or when the session points to another Database object; createTable
        // with true only creates a missing table, so repeating it is harmless, and synchronized
        // keeps two threads from building it at once.
        if (factoryDao == null || factoryDao.getDatabase() != db) {
            ChickenFactoryRecordDao.createTable(db, true);
            factoryDao = new ChickenFactoryRecordDao(new DaoConfig(db, ChickenFactoryRecordDao.class));
        }
        return factoryDao;
    }

    // ---- shacks ----

    public List<ChickenFactoryRecord> getAllRecords() {
        return factoryDao().queryBuilder().orderDesc(ChickenFactoryRecordDao.Properties.CreateTime).list();
    }

    public long insertRecord(ChickenFactoryRecord record) {
        return factoryDao().insert(record);
    }

    /** Shacks for the "my shacks" list, newest first; page starts at 1. */
    public List<ChickenFactoryRecord> queryRecords(int page, int pageSize) {
        // Page 1 starts at offset 0, and page 3 with pageSize 20 starts at 40; page 0 or below is
        // clamped to the first page.
        return factoryDao().queryBuilder().orderDesc(ChickenFactoryRecordDao.Properties.CreateTime)
                .offset(Math.max(0, page - 1) * pageSize).limit(pageSize).list();
    }

    public void updateRecord(ChickenFactoryRecord record) {
        factoryDao().update(record);
    }

    /** Shown shacks with their daily records (newest first); page starts at 1. */
    public List<RecordItemBean> getRecordList(int page, int pageSize) {
        // A shack is shown when Hide is null or 0; any other value keeps it out of the list.
        List<ChickenFactoryRecord> shacks = factoryDao().queryBuilder()
                .whereOr(ChickenFactoryRecordDao.Properties.Hide.isNull(), ChickenFactoryRecordDao.Properties.Hide.eq(0))
                .orderDesc(ChickenFactoryRecordDao.Properties.CreateTime)
                .offset(Math.max(0, page - 1) * pageSize).limit(pageSize).list();
        List<RecordItemBean> items = new ArrayList<>();
        for (ChickenFactoryRecord shack : shacks) {
            RecordItemBean item = new RecordItemBean();
            item.setFactoryId(shack.getId());
            item.setName(shack.getName());
            // False because the query above only returns shown shacks.
            item.setHide(false);
            item.setCreateTime(shack.getCreateTime());
            // Each listed shack costs two more queries, one for its records and one for its alive
            // count.
            item.setRecordList(queryRecordList(shack.getId()));
            item.setSurvivalCount(getAliveCountByFactoryId(shack.getId()));
            items.add(item);
        }
        return items;
    }

    // ---- daily records ----

    public List<ChickenBreedRecord> queryRecordList(long factoryId) {
        return breedDao().queryBuilder().where(ChickenBreedRecordDao.Properties.FactoryId.eq(factoryId))
                .orderDesc(ChickenBreedRecordDao.Properties.RecordTime).list();
    }

    /** The record of the shack on the day starting at dayMillis, or null. */
    public ChickenBreedRecord queryDayRecord(long factoryId, long dayMillis) {
        // The window runs from dayMillis inclusive to dayMillis plus one day exclusive; no order
        // is set, so with several records that day any one of them may be returned.
        List<ChickenBreedRecord> list = breedDao().queryBuilder()
                .where(ChickenBreedRecordDao.Properties.FactoryId.eq(factoryId),
                        ChickenBreedRecordDao.Properties.RecordTime.ge(dayMillis),
                        ChickenBreedRecordDao.Properties.RecordTime.lt(dayMillis + DAY_MILLIS))
                .limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    public long insert(ChickenBreedRecord record) {
        return breedDao().insert(record);
    }

    public void update(ChickenBreedRecord record) {
        breedDao().update(record);
    }

    public long getAliveCountByFactoryId(long factoryId) {
        List<ChickenBreedRecord> latest = breedDao().queryBuilder()
                .where(ChickenBreedRecordDao.Properties.FactoryId.eq(factoryId))
                .orderDesc(ChickenBreedRecordDao.Properties.RecordTime).limit(1).list();
        // A latest record with a null survival count falls back to the shack's own count, even if
        // older records have one; a missing shack or a null count gives 0.
        if (!latest.isEmpty() && latest.get(0).getSurvivalCount() != null) {
            return latest.get(0).getSurvivalCount();
        }
        ChickenFactoryRecord shack = factoryDao().load(factoryId);
        return shack == null || shack.getSurvivalCount() == null ? 0 : shack.getSurvivalCount();
    }

    /** Alive chickens of the shown shacks and today's feed, eggs and deaths. */
    public VerifyIndexBean getVerifyIndex() {
        VerifyIndexBean index = new VerifyIndexBean();
        Calendar c = Calendar.getInstance();
        // Clearing the time fields gives local midnight of the current day, the start of the
        // window passed to queryDayRecord.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long today = c.getTimeInMillis();
        long alive = 0;
        double feed = 0;
        long eggs = 0;
        long dead = 0;
        List<ChickenFactoryRecord> shacks = factoryDao().queryBuilder()
                .whereOr(ChickenFactoryRecordDao.Properties.Hide.isNull(), ChickenFactoryRecordDao.Properties.Hide.eq(0)).list();
        for (ChickenFactoryRecord shack : shacks) {
            alive += getAliveCountByFactoryId(shack.getId());
            ChickenBreedRecord r = queryDayRecord(shack.getId(), today);
            if (r != null) {
                // Null amounts count as 0, so a record with only a death count adds nothing to
                // feed or eggs.
                feed += r.getFeedAmount() == null ? 0 : r.getFeedAmount();
                eggs += r.getEggCount() == null ? 0 : r.getEggCount();
                dead += r.getDeadCount() == null ? 0 : r.getDeadCount();
            }
        }
        index.setTotalAliveCount(alive);
        index.setTodayConsumeFeed(feed);
        index.setTodayEggCount(eggs);
        index.setTodayDeadCount(dead);
        return index;
    }

    /** Deletes all shacks and daily records. */
    public void clearRecords(Context context) {
        // Clears the shack table first and then the daily records, both without any filter.
        factoryDao().deleteAll();
        breedDao().deleteAll();
    }
}
