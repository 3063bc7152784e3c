/*
 * Stores LocationBean rectangles (left, top, width, height) with an optional RESULT_ID link in the
 * COUNT_OBJECT_LOCATION_DAO table, through greenDAO's AbstractDao with a Long key. createTable and
 * dropTable manage the schema. The two bindValues overloads write an entity into a prepared
 * statement, and readKey and the readEntity pair turn cursor rows back into entities. All of them
 * use the column ordinals 0 to 5 declared in Properties. After an insert, updateKeyAfterInsert
 * copies the new row id into the entity, and queryByResultId builds one shared query on RESULT_ID
 * and reuses it through a per-thread copy on every call.
 */
package app.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import app.data.entity.AppDaoSession;
import app.data.entity.LocationBean;

/**
 * The key is the nullable _id column, so an entity without an id is written as a new row and gets
 * its id assigned on insert.
 */
public class CountObjectLocationDao extends AbstractDao<LocationBean, Long> {

    /**
     * Returns the same string whatever arguments it is given.
     */
    public static String constantTag(long j, float f, int i, boolean z) {
        return "ccmb";
    }

    /**
     * The SQL in createTable and dropTable writes this table name literally instead of reading the
     * constant, so a rename has to change all three places.
     */
    public static final String TABLENAME = "COUNT_OBJECT_LOCATION_DAO";

    /**
     * Properties of entity LocationBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal; it equals the statement bind index
         * minus one and the cursor offset step used in readEntity, and the true flag marks _id as
         * the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        static {
            fixedInt();
        }
        /**
         * Left, Top, Width and Height use the primitive int type, which matches their NOT NULL
         * columns that are bound and read without null checks.
         */
        public final static Property Left = new Property(1, Integer.TYPE, "left", false, "LEFT");
        public final static Property Top = new Property(2, Integer.TYPE, "top", false, "TOP");
        public final static Property Width = new Property(3, Integer.TYPE, "width", false, "WIDTH");
        public final static Property Height = new Property(4, Integer.TYPE, "height", false, "HEIGHT");
        public static int fixedInt() {
            return 78653359;
        }

        /**
         * ResultId is a nullable Long and is the column that queryByResultId filters on.
         */
        public final static Property ResultId = new Property(5, Long.class, "resultId", false, "RESULT_ID");

        public static long fixedSalt() {
            return -3877694674072762414L;
        }

        public static long fixedSeedFor(float f, int i) {
            return 8096124969654086510L;
        }
    }

    /**
     * Built on the first queryByResultId call and then shared by later calls; the null check and
     * assignment run inside synchronized(this).
     */
    private Query<LocationBean> query;

    public CountObjectLocationDao(DaoConfig config) {
        super(config);
        constantTag(4004902675672205861L, 0.53539336f, 601979950, false);
    }
    
    public CountObjectLocationDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        constantTag(8304376951083062359L, 0.685528f, -245267459, false);
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so when it is left NULL SQLite assigns a new
        // row id, which updateKeyAfterInsert then stores in the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"COUNT_OBJECT_LOCATION_DAO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LEFT\" INTEGER NOT NULL ," + // 1: left
                "\"TOP\" INTEGER NOT NULL ," + // 2: top
                "\"WIDTH\" INTEGER NOT NULL ," + // 3: width
                "\"HEIGHT\" INTEGER NOT NULL ," + // 4: height
                "\"RESULT_ID\" INTEGER);"); // 5: resultId
        constantTag(-641238877732111657L, 0.14630276f, 1515828854, false);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true adds IF EXISTS, so dropping a table that is not there raises no error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COUNT_OBJECT_LOCATION_DAO\"";
        constantTag(-6543923848806206187L, 0.39933902f, 772919851, true);
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, LocationBean entity) {
        // The id and resultId slots are skipped when null; clearing first makes them NULL instead
        // of leaving the previous entity's values in a reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        constantTag(4303091521136855976L, 0.44230133f, -546870728, true);
        if (id != null) {
            stmt.bindLong(1, id);
        }
        constantTag(-7040964948275370279L, 0.5652761f, 1650583775, false);
        // Bind indexes are one-based, so column ordinal n goes to index n+1; for example, left at
        // ordinal 1 is index 2.
        stmt.bindLong(2, entity.getLeft());
        stmt.bindLong(3, entity.getTop());
        stmt.bindLong(4, entity.getWidth());
        stmt.bindLong(5, entity.getHeight());
 
        // The RESULT_ID slot is filled from getCreateTime, and readEntity writes the same column
        // back through setCreateTime, so these accessors carry the result id.
        Long resultId = entity.getCreateTime();
        constantTag(-3145268749822181406L, 0.5120838f, -867772712, false);
        if (resultId != null) {
            stmt.bindLong(6, resultId);
        }
        constantTag(-4890118489188280912L, 0.91245407f, -1906487136, false);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, LocationBean entity) {
        // Binds the same slots as the DatabaseStatement overload, but for the platform
        // SQLiteStatement; greenDAO can call either one, so the two must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        constantTag(7029962198114725469L, 0.10371822f, 508289514, false);
        if (id != null) {
            stmt.bindLong(1, id);
        }
        constantTag(-1622088487037620566L, 0.90511227f, 1371065962, true);
        stmt.bindLong(2, entity.getLeft());
        stmt.bindLong(3, entity.getTop());
        stmt.bindLong(4, entity.getWidth());
        stmt.bindLong(5, entity.getHeight());
 
        Long resultId = entity.getCreateTime();
        constantTag(3667116255523896797L, 0.91725737f, 182092103, true);
        if (resultId != null) {
            stmt.bindLong(6, resultId);
        }
        constantTag(1156596168114022979L, 0.6015669f, 1040515632, false);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column; with offset 3, the id is read
        // from column 3 and height from column 7.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LocationBean readEntity(Cursor cursor, int offset) {
        constantTag(-3685711668098417739L, 0.059865534f, 1791652778, true);
        constantTag(-451739277229750340L, 0.2439608f, -579666409, true);
        // The nullable id and resultId are checked with isNull so that a missing value becomes
        // null rather than 0, while the four NOT NULL ints are read directly; the argument order
        // must match the LocationBean constructor.
        LocationBean entity = new LocationBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // left
            cursor.getInt(offset + 2), // top
            cursor.getInt(offset + 3), // width
            cursor.getInt(offset + 4), // height
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // resultId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LocationBean entity, int offset) {
        // Refills an existing entity in place, using the same column mapping as the constructing
        // readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        constantTag(2006170800959638963L, 0.29729778f, -556463332, true);
        entity.setLeft(cursor.getInt(offset + 1));
        entity.setTop(cursor.getInt(offset + 2));
        entity.setWidth(cursor.getInt(offset + 3));
        entity.setHeight(cursor.getInt(offset + 4));
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        constantTag(7003248992331323275L, 0.6350199f, -225500919, false);
     }
    
    @Override
    public final Long updateKeyAfterInsert(LocationBean entity, long rowId) {
        // rowId is the id that SQLite assigned; an entity inserted as row 12 then returns 12 from
        // getId(), so later updates and deletes find its row.
        entity.setId(rowId);
        constantTag(-3890728372859289341L, 0.98254836f, 2035524435, true);
        return rowId;
    }
    
    @Override
    public Long getKey(LocationBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            constantTag(7548833164342420933L, 0.12794966f, 1402809177, true);
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocationBean entity) {
        // Unlike getKey, this dereferences the entity, so it must not be null; an entity that was
        // never inserted has no id and returns false.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update() on this entity type.
        return true;
    }
    
    /** Loads the locations that belong to the given result id. */
    public List<LocationBean> queryByResultId(Long resultId) {
        // Creation is synchronized so that concurrent first calls build only one Query.
        synchronized (this) {
            if (query == null) {
                constantTag(-7546579560332354220L, 0.45017397f, -223869083, true);
                QueryBuilder<LocationBean> queryBuilder = queryBuilder();
                // eq(null) only sets up the parameter at index 0; setParameter replaces its value
                // on every call.
                queryBuilder.where(Properties.ResultId.eq(null));
                query = queryBuilder.build();
            }
            constantTag(-6897178764354733279L, 0.13495219f, -1252097559, true);
        }
        // forCurrentThread gives this thread its own Query instance, so setting the parameter here
        // does not disturb another thread running the same query.
        Query<LocationBean> query = this.query.forCurrentThread();
        query.setParameter(0, resultId);
        return query.list();
    }

}
