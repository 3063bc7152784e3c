/*
 * Maps ChickenBreedRecord objects to rows of the CHICKEN_BREED_RECORD SQLite table through
 * greenDAO's AbstractDao, with the record id as the primary key. Properties gives each field an
 * ordinal that fixes its column position. createTable declares the columns in that order,
 * bindValues fills statement parameter ordinal + 1, and readEntity reads cursor column offset +
 * ordinal, so all four must change together. On insert a null id is left unbound so SQLite
 * generates one, and updateKeyAfterInsert copies that row id back onto the entity.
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
 * DAO for table "CHICKEN_BREED_RECORD".
*/
public class ChickenBreedRecordDao extends AbstractDao<ChickenBreedRecord, Long> {

    public static final String TABLENAME = "CHICKEN_BREED_RECORD";

    /**
     * Properties of entity ChickenBreedRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is flagged as the primary key, and it maps to the _id column. Ordinals 0 through
         * 7 are the indexes the bind and read methods rely on.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FactoryId = new Property(1, Long.class, "factoryId", false, "FACTORY_ID");
        public final static Property SurvivalCount = new Property(2, Long.class, "survivalCount", false, "SURVIVAL_COUNT");
        public final static Property DeadCount = new Property(3, Long.class, "deadCount", false, "DEAD_COUNT");
        public final static Property EggCount = new Property(4, Long.class, "eggCount", false, "EGG_COUNT");
        public final static Property FeedAmount = new Property(5, Double.class, "feedAmount", false, "FEED_AMOUNT");
        public final static Property RecordTime = new Property(6, Long.class, "recordTime", false, "RECORD_TIME");
        public final static Property Hide = new Property(7, Short.class, "hide", false, "HIDE");
    }


    public ChickenBreedRecordDao(DaoConfig config) {
        super(config);
    }
    
    public ChickenBreedRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists instead
        // of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _id and HIDE is NOT NULL, which matches bindValues binding those six
        // fields unconditionally.
        db.execSQL("CREATE TABLE " + constraint + "\"CHICKEN_BREED_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FACTORY_ID\" INTEGER NOT NULL ," + // 1: factoryId
                "\"SURVIVAL_COUNT\" INTEGER NOT NULL ," + // 2: survivalCount
                "\"DEAD_COUNT\" INTEGER NOT NULL ," + // 3: deadCount
                "\"EGG_COUNT\" INTEGER NOT NULL ," + // 4: eggCount
                "\"FEED_AMOUNT\" REAL NOT NULL ," + // 5: feedAmount
                "\"RECORD_TIME\" INTEGER NOT NULL ," + // 6: recordTime
                "\"HIDE\" INTEGER);"); // 7: hide
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHICKEN_BREED_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ChickenBreedRecord entity) {
        // Clears earlier bindings so that a parameter left unbound here, such as a null id, is
        // NULL rather than the previous row's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // These getters return boxed values that are unboxed for binding, so factoryId,
        // survivalCount, deadCount, eggCount, feedAmount and recordTime must be non-null or a
        // NullPointerException is thrown.
        stmt.bindLong(2, entity.getFactoryId());
        stmt.bindLong(3, entity.getSurvivalCount());
        stmt.bindLong(4, entity.getDeadCount());
        stmt.bindLong(5, entity.getEggCount());
        stmt.bindDouble(6, entity.getFeedAmount());
        stmt.bindLong(7, entity.getRecordTime());
 
        // getHide returns a primitive short, so this boxed copy is never null, and a null stored
        // hide is bound as 0.
        Short hide = entity.getHide();
        if (hide != null) {
            stmt.bindLong(8, hide);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ChickenBreedRecord entity) {
        // Performs the same binding as the DatabaseStatement overload, here for a plain Android
        // SQLiteStatement, so the two must stay in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getFactoryId());
        stmt.bindLong(3, entity.getSurvivalCount());
        stmt.bindLong(4, entity.getDeadCount());
        stmt.bindLong(5, entity.getEggCount());
        stmt.bindDouble(6, entity.getFeedAmount());
        stmt.bindLong(7, entity.getRecordTime());
 
        Short hide = entity.getHide();
        if (hide != null) {
            stmt.bindLong(8, hide);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 relative to offset. For example, a cursor whose entity columns start
        // at offset 3 gives the id from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ChickenBreedRecord readEntity(Cursor cursor, int offset) {
        // Only id and hide check isNull. The other columns are NOT NULL in the schema, so they are
        // read directly as primitives and then boxed.
        ChickenBreedRecord entity = new ChickenBreedRecord(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // factoryId
            cursor.getLong(offset + 2), // survivalCount
            cursor.getLong(offset + 3), // deadCount
            cursor.getLong(offset + 4), // eggCount
            cursor.getDouble(offset + 5), // feedAmount
            cursor.getLong(offset + 6), // recordTime
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) // hide
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ChickenBreedRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFactoryId(cursor.getLong(offset + 1));
        entity.setSurvivalCount(cursor.getLong(offset + 2));
        entity.setDeadCount(cursor.getLong(offset + 3));
        entity.setEggCount(cursor.getLong(offset + 4));
        entity.setFeedAmount(cursor.getDouble(offset + 5));
        entity.setRecordTime(cursor.getLong(offset + 6));
        // The conditional expression has type Short, so this call selects setHide(Short), and a
        // NULL column stays null on the entity.
        entity.setHide(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(ChickenBreedRecord entity, long rowId) {
        // Stores the SQLite row id as the entity's id, so a later update or delete of the same
        // object finds its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ChickenBreedRecord entity) {
        // Returns null for a null entity, whereas hasKey below requires a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ChickenBreedRecord entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
