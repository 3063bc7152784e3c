/*
 * Stores AiCartoonHistory objects for greenDAO's AbstractDao, which calls these hooks to insert,
 * load and update rows. Each field keeps one position everywhere: the Property ordinal, the column
 * order in createTable, the 1-based bind index (ordinal + 1) in bindValues, and the cursor column
 * offset + ordinal in readEntity. Adding or moving a field therefore means changing all four
 * together. The key is the autoincrement _id, which updateKeyAfterInsert copies back into
 * historyId after an insert.
 */
package app.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.data.entity.AiCartoonHistory;
import app.data.entity.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps AiCartoonHistory rows to AI_CARTOON_HISTORY_DAO, keyed by historyId.
 */
public class AiCartoonHistoryDao extends AbstractDao<AiCartoonHistory, Long> {

    public static final String TABLENAME = "AI_CARTOON_HISTORY_DAO";

    /** Properties of entity AiCartoonHistory, for QueryBuilder and column names. */
    public static class Properties {
        /**
         * The true flag marks this as the primary key, stored in the "_id" column rather than in a
         * name derived from the field.
         */
        public final static Property HistoryId = new Property(0, Long.class, "historyId", true, "_id");
        public final static Property ImgCartoonFilePath = new Property(1, String.class, "imgCartoonFilePath", false, "IMG_CARTOON_FILE_PATH");
        public final static Property ImgOriginalFilePath = new Property(2, String.class, "imgOriginalFilePath", false, "IMG_ORIGINAL_FILE_PATH");
        public final static Property SaveTime = new Property(3, Long.class, "saveTime", false, "SAVE_TIME");
        /**
         * Integer.TYPE is primitive int, matching the NOT NULL IS_DELETE column, so it is always
         * bound and read without a null check.
         */
        public final static Property IsDelete = new Property(4, Integer.TYPE, "isDelete", false, "IS_DELETE");
    }

    public AiCartoonHistoryDao(DaoConfig config) {
        super(config);
    }

    public AiCartoonHistoryDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"AI_CARTOON_HISTORY_DAO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: historyId
                "\"IMG_CARTOON_FILE_PATH\" TEXT," + // 1: imgCartoonFilePath
                "\"IMG_ORIGINAL_FILE_PATH\" TEXT," + // 2: imgOriginalFilePath
                "\"SAVE_TIME\" INTEGER," + // 3: saveTime
                "\"IS_DELETE\" INTEGER NOT NULL );"); // 4: isDelete
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AI_CARTOON_HISTORY_DAO\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AiCartoonHistory entity) {
        // Clearing first makes every null field skipped below end up as NULL, instead of a value
        // left from a previous row on a reused statement.
        stmt.clearBindings();
        Long historyId = entity.getHistoryId();
        if (historyId != null) {
            stmt.bindLong(1, historyId);
        }
        String imgCartoonFilePath = entity.getImgCartoonFilePath();
        if (imgCartoonFilePath != null) {
            stmt.bindString(2, imgCartoonFilePath);
        }
        String imgOriginalFilePath = entity.getImgOriginalFilePath();
        if (imgOriginalFilePath != null) {
            stmt.bindString(3, imgOriginalFilePath);
        }
        Long saveTime = entity.getSaveTime();
        if (saveTime != null) {
            stmt.bindLong(4, saveTime);
        }
        stmt.bindLong(5, entity.getIsDelete());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AiCartoonHistory entity) {
        // The SQLiteStatement overload wraps the statement so both paths share one binding
        // routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; offset 0 reads _id from
        // column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AiCartoonHistory readEntity(Cursor cursor, int offset) {
        AiCartoonHistory entity = new AiCartoonHistory();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AiCartoonHistory entity, int offset) {
        entity.setHistoryId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setImgCartoonFilePath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImgOriginalFilePath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // isNull is checked first so a NULL SAVE_TIME comes back as null rather than 0.
        entity.setSaveTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setIsDelete(cursor.getInt(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(AiCartoonHistory entity, long rowId) {
        // With _id declared INTEGER PRIMARY KEY, the rowId SQLite returns is the _id value, so the
        // entity now holds its new key.
        entity.setHistoryId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AiCartoonHistory entity) {
        return entity != null ? entity.getHistoryId() : null;
    }

    @Override
    public boolean hasKey(AiCartoonHistory entity) {
        return entity.getHistoryId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
