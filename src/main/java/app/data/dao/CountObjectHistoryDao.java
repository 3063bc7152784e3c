/*
 * Persists Chapter objects through greenDAO's AbstractDao. Column positions are kept in step
 * across Properties, createTable, bindValues and both readEntity forms. Unlike the other DAOs here
 * it overrides attachEntity, so each entity the base class attaches also receives the daoSession
 * captured by the constructor. Inserted rows take an autoincrement _id, which updateKeyAfterInsert
 * writes back into the entity's id.
 */
package app.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.data.entity.AppDaoSession;
import app.data.entity.Chapter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps Chapter (one saved count) to COUNT_OBJECT_HISTORY_DAO. Columns are named after what they
 * hold: FILE_PATH getName(), COUNT_TYPE getPages(), CREATE_DATE getCoverPath(), IS_DELETE
 * getState(), IS_SAMPLE getVersion(). CREATE_DATE has the same name as in HISTORY_DAO.
 */
public class CountObjectHistoryDao extends AbstractDao<Chapter, Long> {

    public static final String TABLENAME = "COUNT_OBJECT_HISTORY_DAO";

    /** Properties of entity Chapter, for QueryBuilder and column names. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FilePath = new Property(1, String.class, "filePath", false, "FILE_PATH");
        /**
         * Integer.TYPE marks a primitive int; COUNT_TYPE, IS_DELETE and IS_SAMPLE are NOT NULL
         * columns and are bound on every write.
         */
        public final static Property CountType = new Property(2, Integer.TYPE, "countType", false, "COUNT_TYPE");
        public final static Property CreateDate = new Property(3, String.class, "createDate", false, "CREATE_DATE");
        public final static Property IsDelete = new Property(4, Integer.TYPE, "isDelete", false, "IS_DELETE");
        public final static Property IsSample = new Property(5, Integer.TYPE, "isSample", false, "IS_SAMPLE");
    }

    /** Set only by the two-argument constructor and handed to every attached entity. */
    private AppDaoSession daoSession;

    public CountObjectHistoryDao(DaoConfig config) {
        super(config);
    }

    public CountObjectHistoryDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here fixes the cursor offsets used in readEntity: _id at offset + 0
        // through IS_SAMPLE at offset + 5.
        db.execSQL("CREATE TABLE " + constraint + "\"COUNT_OBJECT_HISTORY_DAO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FILE_PATH\" TEXT," + // 1: filePath
                "\"COUNT_TYPE\" INTEGER NOT NULL ," + // 2: countType
                "\"CREATE_DATE\" TEXT," + // 3: createDate
                "\"IS_DELETE\" INTEGER NOT NULL ," + // 4: isDelete
                "\"IS_SAMPLE\" INTEGER NOT NULL );"); // 5: isSample
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COUNT_OBJECT_HISTORY_DAO\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Chapter entity) {
        // Clearing first means skipped null fields (id, name, coverPath) are written as NULL, not
        // as values from a prior bind.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound so AUTOINCREMENT assigns one on insert.
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // The bind index is ordinal + 1, so getPages goes to parameter 3, the COUNT_TYPE column.
        stmt.bindLong(3, entity.getPages());
        String coverPath = entity.getCoverPath();
        if (coverPath != null) {
            stmt.bindString(4, coverPath);
        }
        stmt.bindLong(5, entity.getState());
        stmt.bindLong(6, entity.getVersion());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Chapter entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Chapter readEntity(Cursor cursor, int offset) {
        // Builds the entity in one constructor call, with the arguments in column order from
        // offset 0 to 5.
        return new Chapter(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // filePath
                cursor.getInt(offset + 2), // countType
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // createDate
                cursor.getInt(offset + 4), // isDelete
                cursor.getInt(offset + 5)); // isSample
    }

    @Override
    public void readEntity(Cursor cursor, Chapter entity, int offset) {
        // The in-place form fills an existing Chapter from the same offsets, so greenDAO can
        // refresh an entity it already holds.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPages(cursor.getInt(offset + 2));
        entity.setCoverPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setState(cursor.getInt(offset + 4));
        entity.setVersion(cursor.getInt(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(Chapter entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY, the returned rowId is the new _id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Chapter entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Chapter entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected final void attachEntity(Chapter entity) {
        // The base attach runs first; then the entity receives this DAO's session through its own
        // attach method.
        super.attachEntity(entity);
        entity.attach(daoSession);
    }
}
