/*
 * Stores RareBean objects through greenDAO's AbstractDao, mapping the boolean isRare to a 0/1
 * integer and keeping the key and DATE_TIME nullable. The column order (_id, IS_RARE, DATE_TIME)
 * is shared by Properties, createTable, bindValues and readEntity. It appears as bind index
 * ordinal + 1 and as cursor column offset + ordinal. The autoincrement _id is written back into
 * the entity's id after an insert.
 */
package app.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.data.entity.AppDaoSession;
import app.data.entity.RareBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps RareBean rows (whether one scan found a rare item, and when) to RARE_BEAN_DAO.
 */
public class RareBeanDao extends AbstractDao<RareBean, Long> {

    public static final String TABLENAME = "RARE_BEAN_DAO";

    /** Properties of entity RareBean, for QueryBuilder and column names. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Boolean.TYPE is primitive boolean, held in an INTEGER NOT NULL column.
         */
        public final static Property IsRare = new Property(1, Boolean.TYPE, "isRare", false, "IS_RARE");
        public final static Property DateTime = new Property(2, Long.class, "dateTime", false, "DATE_TIME");
    }

    public RareBeanDao(DaoConfig config) {
        super(config);
    }

    public RareBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"RARE_BEAN_DAO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IS_RARE\" INTEGER NOT NULL ," + // 1: isRare
                "\"DATE_TIME\" INTEGER);"); // 2: dateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RARE_BEAN_DAO\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RareBean entity) {
        // Clearing first leaves a null id or dateTime as NULL instead of a value from an earlier
        // row.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // SQLite has no boolean type, so true is bound as 1 and false as 0.
        stmt.bindLong(2, entity.getIsRare() ? 1L : 0L);
        Long dateTime = entity.getDateTime();
        if (dateTime != null) {
            stmt.bindLong(3, dateTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RareBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RareBean readEntity(Cursor cursor, int offset) {
        // IS_RARE is read back with getShort, and any non-zero value counts as true: a stored 1
        // gives true and 0 gives false.
        return new RareBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getShort(offset + 1) != 0, // isRare
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2)); // dateTime
    }

    @Override
    public void readEntity(Cursor cursor, RareBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIsRare(cursor.getShort(offset + 1) != 0);
        // DATE_TIME is nullable, so isNull keeps an absent time as null rather than 0.
        entity.setDateTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(RareBean entity, long rowId) {
        // The insert's rowId is the _id, since the key is INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RareBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(RareBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
