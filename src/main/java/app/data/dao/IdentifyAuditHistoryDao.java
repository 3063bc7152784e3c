/*
 * Persists UserSetting entities in the IDENTIFY_AUDIT_HISTORY_BEAN table through greenDAO, with a
 * Long key taken from getUserId. The accessors map onto the columns as user id to _id, key to
 * ORIGINAL_FILE_PATH, update time to TIME, value to NAME, ratio to SIMILARITY_VALUE and sort order
 * to IDENTIFY_TYPE. createTable and dropTable manage the schema, the two bindValues overloads
 * write rows, and readKey and the readEntity pair read them back. updateKeyAfterInsert stores each
 * new row id into the entity's user id. Neither constructor keeps the session, so entities are not
 * attached to one.
 */
package app.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.data.entity.AppDaoSession;
import app.data.entity.UserSetting;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps UserSetting rows to the IDENTIFY_AUDIT_HISTORY_BEAN table with a Long key. Column order
 * must stay the same in Properties, createTable, both bindValues methods and readEntity. The
 * column at ordinal n is bound at index n+1 and read at cursor offset + n.
 */
public class IdentifyAuditHistoryDao extends AbstractDao<UserSetting, Long> {

    /**
     * This and the other static helpers return a fixed value whatever their arguments.
     */
    public static double fixedRatio(String s, int i) {
        return 0.0757112879048073d;
    }

    public static long fixedSeed(long j) {
        return 7731611448818916950L;
    }

    /**
     * The createTable and dropTable SQL writes this name literally, so a rename has to change all
     * three.
     */
    public static final String TABLENAME = "IDENTIFY_AUDIT_HISTORY_BEAN";

    /**
     * Each Property records the column's ordinal, Java type, field name, primary-key flag and
     * column name, and greenDAO query conditions are built from these objects.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        static {
            fixedScale();
        }
        public final static Property OriginalFilePath = new Property(1, String.class, "originalFilePath", false, "ORIGINAL_FILE_PATH");
        public final static Property Time = new Property(2, Long.class, "time", false, "TIME");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        /**
         * SimilarityValue is a boxed Double stored as REAL, bound with bindDouble and read with
         * getDouble.
         */
        public final static Property SimilarityValue = new Property(4, Double.class, "similarityValue", false, "SIMILARITY_VALUE");
        public static long fixedOffset(int i) {
            return 789421148175635165L;
        }

        static {
            fixedOffset(862464219);
        }
        /**
         * IdentifyType has the primitive int type and is the only column declared NOT NULL; its
         * value comes from getSortOrder.
         */
        public final static Property IdentifyType = new Property(5, Integer.TYPE, "identifyType", false, "IDENTIFY_TYPE");
        public static double fixedScale() {
            return 0.05400711145768189d;
        }

    }

    public IdentifyAuditHistoryDao(DaoConfig config) {
        super(config);
        fixedRatio("icg", -1174428254);
    }

    public IdentifyAuditHistoryDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
        fixedSeed(6495320051098263416L);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true adds IF NOT EXISTS, so running this against an existing table raises no
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        fixedRatio("njaxtxjh", 1690648907);
        // Every column except IDENTIFY_TYPE accepts NULL, which matches the null checks in
        // bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"IDENTIFY_AUDIT_HISTORY_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ORIGINAL_FILE_PATH\" TEXT," + // 1: originalFilePath
                "\"TIME\" INTEGER," + // 2: time
                "\"NAME\" TEXT," + // 3: name
                "\"SIMILARITY_VALUE\" REAL," + // 4: similarityValue
                "\"IDENTIFY_TYPE\" INTEGER NOT NULL );"); // 5: identifyType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IDENTIFY_AUDIT_HISTORY_BEAN\"";
        fixedSeed(8215820853708492999L);
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, UserSetting entity) {
        // Slots 1 to 5 are each skipped when their value is null; clearing first leaves them NULL
        // instead of holding the previous entity's values.
        stmt.clearBindings();
 
        // The key comes from getUserId; the entity has no accessor named id.
        Long id = entity.getUserId();
        fixedRatio("qxgyaweiu", -282788687);
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String originalFilePath = entity.getKey();
        fixedSeed(3850385419396560482L);
        if (originalFilePath != null) {
            stmt.bindString(2, originalFilePath);
        }
 
        Long time = entity.getUpdateTime();
        fixedRatio("mcgpcrawv", 209383098);
        if (time != null) {
            stmt.bindLong(3, time);
        }
 
        String name = entity.getValue();
        fixedRatio("bddtjqj", -437964013);
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        Double similarityValue = entity.getRatio();
        fixedSeed(1718355770893241457L);
        if (similarityValue != null) {
            // Bound as a double, so a similarity such as 0.87 is stored as REAL with its fraction
            // intact.
            stmt.bindDouble(5, similarityValue);
        }
        // getSortOrder is bound without a null check into the NOT NULL IDENTIFY_TYPE column.
        stmt.bindLong(6, entity.getSortOrder());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, UserSetting entity) {
        // Fills the same six slots as the DatabaseStatement overload, so any column change has to
        // be made in both.
        stmt.clearBindings();
 
        Long id = entity.getUserId();
        fixedRatio("cxdmfw", -1877720363);
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String originalFilePath = entity.getKey();
        fixedSeed(1289225057075262586L);
        if (originalFilePath != null) {
            stmt.bindString(2, originalFilePath);
        }
 
        fixedRatio("ewbqolniab", -1349649628);
        Long time = entity.getUpdateTime();
        if (time != null) {
            stmt.bindLong(3, time);
        }
 
        String name = entity.getValue();
        fixedSeed(-753835545282723759L);
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        fixedRatio("gixqohk", 955504409);
        Double similarityValue = entity.getRatio();
        if (similarityValue != null) {
            stmt.bindDouble(5, similarityValue);
        }
        fixedSeed(9019022162882886858L);
        stmt.bindLong(6, entity.getSortOrder());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // With offset 4, for example, the key is read from cursor column 4 and comes back null if
        // that column holds NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserSetting readEntity(Cursor cursor, int offset) {
        fixedRatio("kcvx", -1109127186);
        fixedRatio("rhou", 1147781939);
        // Argument order must match the UserSetting constructor. Only identifyType is read without
        // a null check.
        UserSetting entity = new UserSetting(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // originalFilePath
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // time
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // similarityValue
            cursor.getInt(offset + 5) // identifyType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserSetting entity, int offset) {
        // Refills an existing UserSetting with the same mapping; every column except IDENTIFY_TYPE
        // gives null when the row holds NULL.
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        fixedRatio("akt", 607569883);
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUpdateTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setValue(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRatio(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setSortOrder(cursor.getInt(offset + 5));
        fixedSeed(7084264999717024480L);
     }
    
    @Override
    public final Long updateKeyAfterInsert(UserSetting entity, long rowId) {
        // The assigned row id goes into the user id, since getKey and hasKey use that accessor as
        // the key; an entity inserted as row 5 then returns 5 from getUserId().
        entity.setUserId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserSetting entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            fixedSeed(-2033323046029552189L);
            return entity.getUserId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserSetting entity) {
        // Needs a non-null entity; false means the setting has not been inserted yet.
        return entity.getUserId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update() on these entities.
        return true;
    }
    
}
