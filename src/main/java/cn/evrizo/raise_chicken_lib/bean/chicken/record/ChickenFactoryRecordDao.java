/*
 * Maps ChickenFactoryRecord objects to rows of the CHICKEN_FACTORY_RECORD table for greenDAO's
 * AbstractDao, which runs the inserts, queries and updates. The position of each Properties entry
 * matches the column order in createTable, the cursor offset used in readEntity and, plus one, the
 * bind index in bindValues. If any column is added or moved, all four places must be changed
 * together. A record inserted with a null id gets its key from SQLite's AUTOINCREMENT, and
 * updateKeyAfterInsert then writes that key back into the object.
 */
package cn.evrizo.raise_chicken_lib.bean.chicken.record;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHICKEN_FACTORY_RECORD" (the chicken shacks).
 */
public class ChickenFactoryRecordDao extends AbstractDao<ChickenFactoryRecord, Long> {

    public static final String TABLENAME = "CHICKEN_FACTORY_RECORD";

    /**
     * Column metadata for building greenDAO queries. The first argument is the column index that
     * readEntity and bindValues rely on, and true marks _id as the primary key.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property SurvivalCount = new Property(2, Long.class, "survivalCount", false, "SURVIVAL_COUNT");
        public final static Property Hide = new Property(3, Short.class, "hide", false, "HIDE");
        public final static Property CreateTime = new Property(4, Long.class, "createTime", false, "CREATE_TIME");
    }

    public ChickenFactoryRecordDao(DaoConfig config) {
        super(config);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, running this again on an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHICKEN_FACTORY_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"SURVIVAL_COUNT\" INTEGER," + // 2: survivalCount
                "\"HIDE\" INTEGER," + // 3: hide
                "\"CREATE_TIME\" INTEGER);"); // 4: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHICKEN_FACTORY_RECORD\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChickenFactoryRecord entity) {
        // Clearing first matters because the statement is reused between entities. A field skipped
        // below because it is null then goes in as SQL NULL rather than the previous entity's
        // value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves _id unbound, so SQLite assigns the next AUTOINCREMENT key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        Long survivalCount = entity.getSurvivalCount();
        if (survivalCount != null) {
            stmt.bindLong(3, survivalCount);
        }
        // Unlike the other columns, hide is bound on every call, not only when it is non-null.
        stmt.bindLong(4, entity.getHide());
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(5, createTime);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, used when greenDAO works on a raw Android
     * statement. The two bodies must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ChickenFactoryRecord entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        Long survivalCount = entity.getSurvivalCount();
        if (survivalCount != null) {
            stmt.bindLong(3, survivalCount);
        }
        stmt.bindLong(4, entity.getHide());
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(5, createTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row, at offset. A NULL key comes back as null, not 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public ChickenFactoryRecord readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, which matters when a query
        // joins columns of other tables in front. Each NULL column becomes a null field.
        return new ChickenFactoryRecord(
                cursor.isNull(offset) ? null : cursor.getLong(offset), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // survivalCount
                cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3), // hide
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // createTime
        );
    }

    /**
     * Same column mapping as the constructing readEntity, but it refreshes an entity that already
     * exists, as greenDAO's refresh needs.
     */
    @Override
    public void readEntity(Cursor cursor, ChickenFactoryRecord entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSurvivalCount(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setHide(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3));
        entity.setCreateTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(ChickenFactoryRecord entity, long rowId) {
        // rowId is the new _id after the insert, so the entity now counts as having a key and can
        // be updated or deleted.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChickenFactoryRecord entity) {
        // A null entity gives a null key instead of an exception.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ChickenFactoryRecord entity) {
        // Used to decide whether the entity already has a row; a null id means it has never been
        // inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows greenDAO's update() on this table.
        return true;
    }
}
