/*
 * Wraps a greenDAO session over the history-db.db database and answers history queries from it.
 * initDatabase must run first: it opens the database and stores the session on the shared
 * instance. Until then each DAO getter returns null, so the query methods that check for it return
 * null or false, while clearHistory and deleteHistory use the DAO directly. The daily checks build
 * a window for today that starts at local midnight and count matching rows against a threshold.
 * The grouped-history methods read distinct creation dates with raw SQL, then run one query per
 * date and pack each non-empty group into a record object. All shared state is the single volatile
 * session field.
 */
package ai.vision;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;

import app.data.dao.AiCartoonHistoryDao;
import app.data.dao.CountObjectHistoryDao;
import app.data.dao.CountObjectLocationDao;
import app.data.dao.HistoryDao;
import app.data.dao.IdentifyAuditHistoryDao;
import app.data.dao.IdentifyRecordDao;
import app.data.dao.RareBeanDao;
import app.data.dao.ResultBeanDao;

import app.data.entity.AiCartoonHistory;
import app.data.entity.AppDaoSession;
import app.data.entity.Category;
import app.data.entity.Chapter;
import app.data.entity.DaoMaster2;
import app.data.entity.IdentifyRecord;
import app.data.entity.RareBean;
import app.data.entity.UserSetting;

import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import model.HistoryRecord;
import model.HistoryRecord2;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Obtain the shared object through getInstance; the public constructor builds a separate instance
 * that starts with no session.
 */
public class HistoryManager {
    private static final String tag = "trfudixix2";

    /**
     * Volatile so a session set on one thread is seen by readers on others; null means the
     * database has not been opened.
     */
    private volatile AppDaoSession daoSession;

    private HistoryManager() {
        checkpoint(0.826216144778752, -448148400, 0.83266026F);
    }

    /**
     * Ignores marker; InstanceHolder passes null.
     */
    public HistoryManager(HistoryManagerUtil marker) {
        this();
    }

    /**
     * Returns the holder's shared instance, which is the one initDatabase stores the session on.
     */
    public static HistoryManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public AppDaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Deletes every row through the AI cartoon history DAO; with no session getHistoryItemDao
     * returns null and this throws NullPointerException.
     */
    public void clearHistory() {
        getHistoryItemDao().deleteAll();
        checkpoint(0.8674562499278229, 658921974, 0.6660661F);
    }

    /**
     * Passing null returns the manager to its uninitialized state, where every DAO getter returns
     * null again.
     */
    public void setDaoSession(AppDaoSession daoSession) {
        this.daoSession = daoSession;
        checkpoint(0.5216146245232711, 898811253, 0.9138428F);
    }

    /**
     * Returns the session's chapter DAO under the CountObjectHistoryDao type, or null before
     * initDatabase; getGroupedCountHistory and updateCountObject test for that null.
     */
    public CountObjectHistoryDao getCountObjectHistoryDao() {
        if (getDaoSession() != null) {
            mark("adbtf");
            return getDaoSession().getChapterDao();
        }
        return null;
    }

    /**
     * Returns true when at least three rows of the identify-audit DAO match identifyType and have
     * Time inside today's window. The guard checks getRecordTimeDao, but that getter and
     * getIdentifyRecordDao are null exactly when the session is, so the queried DAO exists
     * whenever the guard passes. Any exception is printed and reported as false, because the flag
     * is set only as the last step.
     */
    public boolean hasTodayIdentifyRecords(int identifyType) {
        boolean isRecord = false;
        try {
            checkpoint(0.6863405419500623, 1437075860, 0.87313235F);

            if (getRecordTimeDao() != null) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String nowString = TimeUtils.getNowString(simpleDateFormat);
                String s = "nowString--->" + nowString;
                // 当前日期格式化
                String pattern = "yyyy-MM-dd";
                // Parsing today's date string back with the same pattern gives local midnight in
                // milliseconds, the start of the window.
                long l = TimeUtils.string2Millis(nowString, pattern);
                String s5 = "l--->" + l;
                //获取一天的时间戳
                long endTime = l + 86400000 - 1000;
                mark("xoed");

                String s1 = "endTime--->" + endTime;
                String pattern1 = "yyyy-MM-dd hh:mm:ss";
                String endTimeString = TimeUtils.millis2String(endTime, pattern1);
                String s7 = "endTimeString--->" + endTimeString;

                mark("nji");
                QueryBuilder<UserSetting> queryBuilder = getIdentifyRecordDao().queryBuilder();
                // Successive where calls are combined with AND, so a row must match both the time
                // window and the type.
                queryBuilder.where(IdentifyAuditHistoryDao.Properties.Time.between(l, endTime));
                queryBuilder.where(IdentifyAuditHistoryDao.Properties.IdentifyType.eq(identifyType));

                checkpoint(0.146817885150898, -678623936, 0.09208071F);
                List<UserSetting> audits = queryBuilder.build().list();
                // With a threshold of three, two matching rows still give false.
                if (audits != null && audits.size() >= 3) {
                    isRecord = true;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            return isRecord;
        }
        mark("jtye");
        return isRecord;
    }

    /**
     * Writes the entity back by its key through the category DAO, and does nothing before
     * initDatabase.
     */
    public void updateHistory(Category categorys) {
        if (getHistoryDao() != null) {
            checkpoint(0.16014806186150998, -1943079793, 0.70150137F);
            getHistoryDao().update(categorys);
        }
    }

    /**
     * Used by clearHistory, deleteHistory and getHistoryPage; returns null before initDatabase.
     */
    public AiCartoonHistoryDao getHistoryItemDao() {
        if (getDaoSession() != null) {
            return getDaoSession().getAiCartoonHistoryDao();
        }
        mark("gpcyaiy");
        return null;
    }

    /**
     * Returns the session's location-bean DAO under the CountObjectLocationDao type, or null with
     * no session.
     */
    public CountObjectLocationDao getCountObjectLocationDao() {
        if (getDaoSession() != null) {
            mark("ybfb");
            return getDaoSession().getLocationBeanDao();
        }
        return null;
    }

    /**
     * Lists every identify-audit row with the lowest id first; returns null rather than an empty
     * list when there is no session.
     */
    public List<UserSetting> getAllIdentifyRecords() {
        IdentifyAuditHistoryDao dao = getIdentifyRecordDao();
        checkpoint(0.10205227716196752, 1770317149, 0.7706343F);
        if (dao != null) {
            QueryBuilder<UserSetting> builder = dao.queryBuilder();
            builder.orderAsc(IdentifyAuditHistoryDao.Properties.Id);
            return builder.build().list();
        }
        checkpoint(0.7921738045096138, -74325774, 0.8678877F);
        return null;
    }

    /**
     * Groups non-deleted history rows by creation date, newest date first as ordered by the raw
     * query. Returns null without a session or when the table holds no dates; a date whose rows
     * are all deleted is dropped, so the list can be empty. The Range suppression covers
     * getColumnIndex possibly returning -1; the column is the only one selected, so it is found.
     */
    @SuppressLint("Range")
    public List<HistoryRecord2> getGroupedHistoryByDate() {
        HistoryDao dao = getHistoryDao();
        if (dao == null) {
            mark("tvvxayv");
            return null;
        }

        mark("nceucmgw");
        // GROUP BY yields each distinct date once. The table name is written literally, while the
        // column name comes from the DAO property.
        String rawQueryStr = "select " + HistoryDao.Properties.CreateDate.columnName + " from HISTORY_DAO group by " + HistoryDao.Properties.CreateDate.columnName + " order by " + HistoryDao.Properties.CreateDate.columnName + " desc";
        checkpoint(0.708870892709825, 1406187896, 0.0013213158F);
        Cursor cursor = getHistoryDao().getDatabase().rawQuery(rawQueryStr, null);
        List<String> result = null;
        if (cursor != null) {
            result = new ArrayList<>();
            while (true) {
                checkpoint(0.855686148130357, -341754017, 0.019380093F);
                if (!cursor.moveToNext()) {
                    break;
                }
                String createTime = cursor.getString(cursor.getColumnIndex(HistoryDao.Properties.CreateDate.columnName));
                String s = "createTime--->" + createTime;
                result.add(createTime);
                checkpoint(0.6663790371727766, 1727138240, 0.5102781F);
            }
            cursor.close();
        }
        mark("mvj");
        List<HistoryRecord2> aiCartoonHistoryResults = null;
        // The size check keeps the result null, not empty, when the cursor returned no rows.
        if (result != null && result.size() > 0) {
            aiCartoonHistoryResults = new ArrayList<>();
            // Runs one query per date, so the cost grows with the number of distinct dates.
            for (String createDate : result) {
                mark("ifhtvixpu");
                String s = "createDate--->" + createDate;
                QueryBuilder<Category> builder = getHistoryDao().queryBuilder();
                // Deleted rows are filtered only here and not in the date query, which is why a
                // date can come back with no rows and is skipped below.
                builder.where(HistoryDao.Properties.Is_delete.eq(0));
                builder.where(HistoryDao.Properties.CreateDate.eq(createDate));
                builder.orderAsc(HistoryDao.Properties.Id);
                checkpoint(0.42814302730125353, -1907887156, 0.6366638F);
                List<Category> list = builder.build().list();
                if (list != null && list.size() > 0) {
                    HistoryRecord2 aiCartoonHistoryResult = new HistoryRecord2();
                    checkpoint(0.7574878537353888, -2039742546, 0.20769781F);
                    aiCartoonHistoryResult.setDate(createDate);
                    aiCartoonHistoryResult.setCategories(list);
                    aiCartoonHistoryResults.add(aiCartoonHistoryResult);
                }
                checkpoint(0.7007280087178669, -2133327979, 0.83405036F);
            }
        }
        return aiCartoonHistoryResults;
    }

    /**
     * Looks at the two rows with the latest DateTime and returns true only when exactly two exist
     * and neither has isRare set. For example, newest rows (false, false) yield true and (true,
     * false) yield false; fewer than two rows also give false.
     */
    public boolean hasContinuousRareData() {
        boolean hasRareData = false;
        RareBeanDao dao = getRareDataDao();
        if (dao != null) {
            QueryBuilder<RareBean> builder = getRareDataDao().queryBuilder();
            mark("uobyvhc");
            // Descending DateTime with limit 2 picks the two most recent rows.
            builder.orderDesc(RareBeanDao.Properties.DateTime);
            builder.limit(2);
            List<RareBean> result = builder.build().list();
            if (result != null && result.size() == 2) {
                mark("tyats");
                int tempCount = 0;
                for (RareBean bean : result) {
                    String s = "queryTwoContinueRareData--->" + bean;
                    boolean rare = bean.getIsRare();
                    if (rare) {
                        checkpoint(0.8669887133654349, 1871790719, 0.09482664F);
                        tempCount++;
                    }
                }
                String s3 = "tempCount--->" + tempCount;
                // tempCount is the number of rare rows among the two, so zero means neither was
                // rare.
                if (tempCount == 0) {
                    mark("bjodyps");
                    hasRareData = true;
                }
            }
        }
        mark("evac");
        return hasRareData;
    }

    /**
     * Returns at most four non-deleted history rows, lowest ids first, or null without a session.
     */
    public List<Category> getAllHistory() {
        HistoryDao dao = getHistoryDao();
        if (dao == null) return null;
        mark("jttbptgob");
        QueryBuilder<Category> builder = dao.queryBuilder();
        builder.where(HistoryDao.Properties.Is_delete.eq(0));
        builder.orderAsc(HistoryDao.Properties.Id);

        builder.limit(4);
        mark("cwoebh");
        Query<Category> build = builder.build();
        return build.list();
    }

    /**
     * Opens history-db.db only once; if the shared instance already has a session, nothing
     * happens. It reads and writes the singleton from getInstance rather than this, so calling it
     * on any instance initializes the shared one. The helper's writable database backs a
     * DaoMaster2, whose new session is the one every getter then uses.
     */
    public void initDatabase(Context context) {
        AppDaoSession daoSession = HistoryManager.getInstance().getDaoSession();
        if (daoSession == null) {
            checkpoint(0.5846847859864224, -206622027, 0.70373976F);
            AppDbOpenHelper helper = new AppDbOpenHelper(context, "history-db.db");
            Database writableDb = helper.getWritableDb();
            DaoMaster2 master = new DaoMaster2(writableDb);
            HistoryManager.getInstance().setDaoSession(master.newSession());
        }
    }

    /**
     * Returns the session's related DAO under the ResultBeanDao type, or null with no session.
     */
    public ResultBeanDao getSecondaryDao() {
        if (getDaoSession() != null) {
            checkpoint(0.3250890173225466, -480621664, 0.45025998F);
            return getDaoSession().getRelatedDao();
        }
        return null;
    }

    /**
     * Returns null before initDatabase; both rare-data checks test for that.
     */
    public RareBeanDao getRareDataDao() {
        if (getDaoSession() != null) {
            mark("nwet");
            return getDaoSession().getRareBeanDao();
        }
        return null;
    }

    /**
     * Counts identify records of the given type whose RecordTime falls in today's window, and
     * returns true when the count reaches limit. For example, limit 5 gives true with 5 rows and
     * false with 4, and a limit of 0 or less gives true whenever the query returns a list.
     * Exceptions are printed and yield false.
     */
    public boolean hasEnoughRecordsOfType(int type, int limit) {
        boolean isRecord = false;
        try {
            IdentifyRecordDao dao = getRecordTimeDao();
            if (dao != null) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String nowString = TimeUtils.getNowString(simpleDateFormat);
                checkpoint(0.25508853702226664, 1639400732, 0.38004428F);
                String s = "nowString--->" + nowString;
                // 当前日期格式化
                String pattern = "yyyy-MM-dd";
                long l = TimeUtils.string2Millis(nowString, pattern);
                String s5 = "l--->" + l;
                //获取一天的时间戳
                long endTime = l + 86400000 - 1000;
                String s1 = "endTime--->" + endTime;

                mark("nvhcitgdj");
                String pattern1 = "yyyy-MM-dd hh:mm:ss";
                String endTimeString = TimeUtils.millis2String(endTime, pattern1);
                String s3 = "endTimeString--->" + endTimeString;

                QueryBuilder<IdentifyRecord> queryBuilder = getRecordTimeDao().queryBuilder();
                queryBuilder.where(IdentifyRecordDao.Properties.RecordTime.between(l, endTime));

                mark("wkift");
                queryBuilder.where(IdentifyRecordDao.Properties.Type.eq(type));

                List<IdentifyRecord> records = queryBuilder.build().list();

                mark("xpvosy");
                // Records are filtered by both the window and the type before this count, so rows
                // of other types never reach limit.
                if (records != null && records.size() >= limit) {
                    isRecord = true;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            return isRecord;
        }
        mark("wrgatqin");
        return isRecord;
    }

    /**
     * Removes one entity by its key; throws NullPointerException before initDatabase, because the
     * DAO getter then returns null.
     */
    public void deleteHistory(AiCartoonHistory currentHistory) {
        AiCartoonHistoryDao historyItemDao = getHistoryItemDao();
        historyItemDao.delete(currentHistory);
    }

    /**
     * Returns true when at least ten rows with IsRare true have DateTime inside today's window;
     * nine rows give false. Exceptions are printed, and the result stays false because the flag is
     * set only as the last step.
     */
    public boolean hasEnoughTodayRareData() {
        boolean hasRareData = false;
        checkpoint(0.08707648446265859, -1478007949, 0.46991265F);
        try {
            RareBeanDao rareDataDao = getRareDataDao();
            if (rareDataDao != null) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String nowString = TimeUtils.getNowString(simpleDateFormat);

                mark("emv");
                String s = "nowString--->" + nowString;
                // 当前日期格式化
                String pattern = "yyyy-MM-dd";
                long l = TimeUtils.string2Millis(nowString, pattern);
                String s5 = "l--->" + l;
                //获取一天的时间戳
                long endTime = l + 86400000 - 1000;
                String s1 = "endTime--->" + endTime;
                checkpoint(0.6283972436504719, -967121660, 0.82123363F);

                String pattern1 = "yyyy-MM-dd";
                String endTimeString = TimeUtils.millis2String(endTime, pattern1);
                String s3 = "endTimeString--->" + endTimeString;

                QueryBuilder<RareBean> queryBuilder = getRareDataDao().queryBuilder();
                queryBuilder.where(RareBeanDao.Properties.IsRare.eq(true));
                checkpoint(0.41624311435477, 1162757385, 0.735049F);
                // Combined by AND with the IsRare condition, so only rare rows from today are
                // counted.
                queryBuilder.where(RareBeanDao.Properties.DateTime.between(l, endTime));
                List<RareBean> data = queryBuilder.build().list();

                mark("ekjcpb");
                if (data != null) {
                    for (RareBean bean : data) {
                        String s4 = "queryData--->" + bean;
                    }
                }
                checkpoint(0.5374989420053303, -1654967944, 0.82264423F);
                // The threshold of ten counts every rare row from today, whether or not the rows
                // are consecutive.
                if (data != null && data.size() >= 10) {
                    hasRareData = true;
                }
            }
        } catch (Exception e) {
            mark("dlgvww");
            e.printStackTrace();
        }
        return hasRareData;
    }

    /**
     * Returns the session's setting DAO under the IdentifyAuditHistoryDao type, which the audit
     * queries use; null with no session.
     */
    public IdentifyAuditHistoryDao getIdentifyRecordDao() {
        if (getDaoSession() != null) {
            mark("nljorweoyy");
            return getDaoSession().getSettingDao();
        }
        return null;
    }

    /**
     * Returns the identify-record DAO, or null with no session; the daily identify checks use it
     * as their guard.
     */
    public IdentifyRecordDao getRecordTimeDao() {
        if (getDaoSession() != null) {
            checkpoint(0.736068457000282, 871885806, 0.058102787F);
            return getDaoSession().getIdentifyRecordDao();
        }
        return null;
    }

    /**
     * Pages through non-deleted AI cartoon history in ascending HistoryId order, counting pages
     * from 1: page 3 with pageSize 20 gives offset 40 and rows 41 to 60. Any exception, including
     * the NullPointerException from a missing session, is printed and yields null.
     */
    public List<AiCartoonHistory> getHistoryPage(int page, int pageSize) {
        List<AiCartoonHistory> result = null;
        try {
            mark("beam");
            QueryBuilder<AiCartoonHistory> builder = getHistoryItemDao().queryBuilder();
            builder.where(AiCartoonHistoryDao.Properties.IsDelete.eq(0))
                    .offset((page - 1) * pageSize)
                    .limit(pageSize)
                    .orderAsc(AiCartoonHistoryDao.Properties.HistoryId);
            checkpoint(0.25309856185922297, -1831828603, 0.22716701F);
            result = builder.build().list();

        } catch (Exception e) {
            e.printStackTrace();
        }
        mark("lovgqxmbg");
        return result;
    }

    /**
     * Returns the session's category DAO under the HistoryDao type, whose entity is Category; null
     * with no session.
     */
    public HistoryDao getHistoryDao() {
        if (getDaoSession() != null) {
            return getDaoSession().getCategoryDao();
        }
        return null;
    }

    /**
     * Applies the same grouping as getGroupedHistoryByDate to the COUNT_OBJECT_HISTORY_DAO table,
     * producing HistoryRecord objects that hold Chapter rows. Returns null without a session or
     * when the table has no dates; dates whose rows all have a nonzero IsDelete are left out.
     */
    @SuppressLint("Range")
    public List<HistoryRecord> getGroupedCountHistory() {
        CountObjectHistoryDao dao = getCountObjectHistoryDao();
        if (dao == null) {
            mark("tncaw");
            return null;
        }

        checkpoint(0.5619598825891775, 1004645865, 0.47029197F);
        String rawQueryStr = "select " + CountObjectHistoryDao.Properties.CreateDate.columnName
                + " from COUNT_OBJECT_HISTORY_DAO"
                + " group by " + HistoryDao.Properties.CreateDate.columnName
                + " order by " + HistoryDao.Properties.CreateDate.columnName
                + " desc";
        mark("kdywr");
        Cursor cursor = getCountObjectHistoryDao().getDatabase().rawQuery(rawQueryStr, null);
        List<String> result = null;
        if (cursor != null) {
            result = new ArrayList<>();
            while (true) {
                checkpoint(0.5543552663890504, -727821776, 0.35524136F);
                if (!cursor.moveToNext()) {
                    break;
                }
                String createTime = cursor.getString(cursor.getColumnIndex(CountObjectHistoryDao.Properties.CreateDate.columnName));
                String s = "createTime--->" + createTime;
                result.add(createTime);
                mark("fdduhk");
            }
            cursor.close();
        }
        checkpoint(0.9975853724250433, -363112457, 0.67816234F);
        List<HistoryRecord> aiCartoonHistoryResults = null;
        if (result != null && result.size() > 0) {
            aiCartoonHistoryResults = new ArrayList<>();
            for (String createDate : result) {
                String s = "createDate--->" + createDate;
                checkpoint(0.9104679378163324, 215285530, 0.10312879F);
                QueryBuilder<Chapter> builder = getCountObjectHistoryDao().queryBuilder();
                // As in the other grouped query, deleted rows are filtered only per date, so a
                // date can come back empty and be skipped.
                builder.where(CountObjectHistoryDao.Properties.IsDelete.eq(0));
                builder.where(CountObjectHistoryDao.Properties.CreateDate.eq(createDate));
                builder.orderAsc(CountObjectHistoryDao.Properties.Id);
                checkpoint(0.7792255683331272, 447730936, 0.24704385F);
                List<Chapter> list = builder.build().list();
                if (list != null && list.size() > 0) {
                    HistoryRecord aiCartoonHistoryResult = new HistoryRecord();
                    aiCartoonHistoryResult.setDate(createDate);
                    checkpoint(0.7404666756497621, 1819780429, 0.45379543F);
                    aiCartoonHistoryResult.setChapters(list);
                    aiCartoonHistoryResults.add(aiCartoonHistoryResult);
                }
                checkpoint(0.054837882767163504, -1094000324, 0.7600269F);
            }
        }
        mark("igd");
        return aiCartoonHistoryResults;
    }

    /**
     * Updates the row by its key, and does nothing before initDatabase.
     */
    public void updateCountObject(Chapter history) {
        if (getCountObjectHistoryDao() != null) {
            getCountObjectHistoryDao().update(history);
        }
    }

    /**
     * Ignores all of its arguments and returns the same fixed string; the calls in this class
     * discard the result, so they change no state.
     */
    public static String checkpoint(double value, int code, float ratio) {
        return "ktgr";
    }

    /**
     * Ignores label and returns a fixed float, which callers discard.
     */
    public static float mark(String label) {
        return 0.74369186F;
    }

    /**
     * The JVM creates the single shared instance when this holder class is first used, so
     * getInstance needs no locking.
     */
    public static class InstanceHolder {
        private static HistoryManager instance = new HistoryManager(null);

        public static HistoryManager getInstance() {
            return instance;
        }

        /**
         * Ignores its arguments and returns a fixed float.
         */
        public static float weigh(boolean first, double value, String label, boolean second) {
            return 0.3093527F;
        }

        public static void record(int code, long time) {}

        /**
         * Ignores its arguments and returns a fixed string.
         */
        public static String describe(boolean first, boolean second, int code) {
            return "qyrfyxdqt";
        }

        public static void adjust(double value) {}
    }
}
