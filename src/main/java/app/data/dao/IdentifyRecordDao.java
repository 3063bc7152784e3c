/*
 * Stores IdentifyRecord objects through greenDAO's AbstractDao. Three columns keep one order
 * across Properties, createTable, bindValues and readEntity: the autoincrement _id key, then
 * RECORD_TIME, then TYPE. The bind index is ordinal + 1 and the cursor column is offset + ordinal.
 * After an insert, updateKeyAfterInsert stores the new rowId as recordId.
 */
package app.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.data.entity.AppDaoSession;
import app.data.entity.IdentifyRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps IdentifyRecord rows (one row per identify use: time and type) to IDENTIFY_RECORD_DAO.
 */
public class IdentifyRecordDao extends AbstractDao<IdentifyRecord, Long> {

    public static final String TABLENAME = "IDENTIFY_RECORD_DAO";

    /** Properties of entity IdentifyRecord, for QueryBuilder and column names. */
    public static class Properties {
        public final static Property RecordId = new Property(0, Long.class, "recordId", true, "_id");
        /**
         * Long.TYPE is primitive long, so recordTime sits in a NOT NULL column and is always
         * bound; unlike the key it is never read back as null.
         */
        public final static Property RecordTime = new Property(1, Long.TYPE, "recordTime", false, "RECORD_TIME");
        public final static Property Type = new Property(2, Integer.TYPE, "type", false, "TYPE");
    }

    public IdentifyRecordDao(DaoConfig config) {
        super(config);
    }

    public IdentifyRecordDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"IDENTIFY_RECORD_DAO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: recordId
                "\"RECORD_TIME\" INTEGER NOT NULL ," + // 1: recordTime
                "\"TYPE\" INTEGER NOT NULL );"); // 2: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IDENTIFY_RECORD_DAO\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, IdentifyRecord entity) {
        // Only the key can be null here; clearing leaves it NULL when unbound, so SQLite assigns
        // the next _id.
        stmt.clearBindings();
        Long recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindLong(1, recordId);
        }
        // RECORD_TIME binds to parameter 2 and TYPE to parameter 3, each at ordinal + 1.
        stmt.bindLong(2, entity.getRecordTime());
        stmt.bindLong(3, entity.getType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, IdentifyRecord entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public IdentifyRecord readEntity(Cursor cursor, int offset) {
        // Reads the columns in table order. A NULL _id gives a null recordId, while RECORD_TIME
        // and TYPE are read directly since they are NOT NULL.
        return new IdentifyRecord(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // recordId
                cursor.getLong(offset + 1), // recordTime
                cursor.getInt(offset + 2)); // type
    }

    @Override
    public void readEntity(Cursor cursor, IdentifyRecord entity, int offset) {
        // Fills an existing record from the same offsets as the constructor form.
        entity.setRecordId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRecordTime(cursor.getLong(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(IdentifyRecord entity, long rowId) {
        // _id is INTEGER PRIMARY KEY, so the rowId returned by the insert is the record's key.
        entity.setRecordId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(IdentifyRecord entity) {
        return entity != null ? entity.getRecordId() : null;
    }

    @Override
    public boolean hasKey(IdentifyRecord entity) {
        return entity.getRecordId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
