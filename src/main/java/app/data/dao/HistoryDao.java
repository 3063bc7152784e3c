/*
 * Stores Category entities in the HISTORY_DAO table through greenDAO with a Long key. It maps the
 * entity's name, type, icon path, order index and remark to the CREATE_DATE, TYPE, LOCAL_IMAGE,
 * IS_DELETE and CONTENT columns. createTable and dropTable manage the schema, the bindValues
 * overloads write an entity into a statement, and the readEntity pair rebuilds entities from
 * cursor rows using the ordinals 0 to 5 from Properties. Inserted rows get their id back through
 * updateKeyAfterInsert, and attachEntity passes the session held by the two-argument constructor
 * to each entity that greenDAO attaches.
 */
package app.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.data.entity.AppDaoSession;
import app.data.entity.Category;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class HistoryDao extends AbstractDao<Category, Long> {

    /**
     * This and the other static helpers return a fixed value, or nothing, whatever their
     * arguments.
     */
    public static long fixedId(String s, long j) {
        return -5707159862021479461L;
    }

    public static String labelFor(String s, boolean z, double d) {
        return "noeyvp";
    }

    public static boolean isEnabled(int i, int i2, float f) {
        return true;
    }

    public static float ratio(boolean z) {
        return 0.013471544f;
    }

    public static void noop(float f, double d, String s, boolean z) {
    }

    /**
     * The createTable and dropTable SQL writes this name literally, so the two have to stay in
     * agreement.
     */
    public static final String TABLENAME = "HISTORY_DAO";

    /**
     * Properties of entity Category.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 fix both the bind index (ordinal plus one) and the cursor offset step
         * used when reading.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public static int fixedCode(String s, float f, double d) {
            return -671764205;
        }

        /**
         * CreateDate is a String column, filled from Category.getName in bindValues and written
         * back with setName.
         */
        public final static Property CreateDate = new Property(1, String.class, "createDate", false, "CREATE_DATE");
        /**
         * Type is a boxed Integer, but its column is NOT NULL and is bound without a null check,
         * so a value must be present.
         */
        public final static Property Type = new Property(2, Integer.class, "type", false, "TYPE");
        public static void noopProperties(boolean z, double d, float f, boolean z2) {
        }

        static {
            fixedTimestamp(0.34444588f, 0.6079551f, "hrkrnh", 0.24771838586311357d);
        }
        public final static Property LocalImage = new Property(3, String.class, "localImage", false, "LOCAL_IMAGE");
        public static long fixedTimestamp(float f, float f2, String s, double d) {
            return 3468453920404881740L;
        }

        /**
         * Is_delete has the primitive int type and maps to getOrderIndex and setOrderIndex.
         */
        public final static Property Is_delete = new Property(4, Integer.TYPE, "is_delete", false, "IS_DELETE");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
        public static boolean enabledFlag(long j, float f, double d, String s) {
            return true;
        }

    }

    /**
     * Set only by the two-argument constructor; after the one-argument constructor it stays null,
     * and null is then what attachEntity passes on.
     */
    private AppDaoSession daoSession;


    public HistoryDao(DaoConfig config) {
        super(config);
        ratio(false);
    }

    public HistoryDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
        fixedId("qpkhnjish", -7149098642593804487L);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true adds IF NOT EXISTS, so running this against an existing table raises no
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CREATE_DATE, TYPE and IS_DELETE are NOT NULL, while LOCAL_IMAGE and CONTENT accept NULL,
        // which is why only those two are null-checked when binding.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_DAO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CREATE_DATE\" TEXT NOT NULL ," + // 1: createDate
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"LOCAL_IMAGE\" TEXT," + // 3: localImage
                "\"IS_DELETE\" INTEGER NOT NULL ," + // 4: is_delete
                "\"CONTENT\" TEXT);"); // 5: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_DAO\"";
        isEnabled(1495773116, 869206478, 0.59835416f);
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Category entity) {
        // id, iconPath and remark are skipped when null; clearing first leaves slots 1, 4 and 6
        // NULL instead of holding the previous entity's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        labelFor("tuabofjgc", false, 0.2600672839708488d);
        if (id != null) {
            stmt.bindLong(1, id);
        }
        labelFor("gcgbstpw", true, 0.4811193254579893d);
        // getName is bound with no null check into the NOT NULL CREATE_DATE column, so it must
        // have a value.
        stmt.bindString(2, entity.getName());
        stmt.bindLong(3, entity.getType());
 
        String iconPath = entity.getIconPath();
        isEnabled(-1054446927, 51154684, 0.116063595f);
        if (iconPath != null) {
            stmt.bindString(4, iconPath);
        }
        // The order index goes to slot 5, the IS_DELETE column.
        stmt.bindLong(5, entity.getOrderIndex());
        labelFor("iuhimkqfl", false, 0.03636483010558955d);
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(6, remark);
        }
        isEnabled(-1977463603, -867211241, 0.4011793f);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Category entity) {
        // Fills the same slots in the same order as the DatabaseStatement overload, so the two
        // must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        fixedId("heu", 2452330607398362025L);
        if (id != null) {
            stmt.bindLong(1, id);
        }
        noop(0.79426354f, 0.03332026923389586d, "tqhy", false);
        stmt.bindString(2, entity.getName());
        stmt.bindLong(3, entity.getType());
 
        String iconPath = entity.getIconPath();
        if (iconPath != null) {
            noop(0.9676814f, 0.973449429127988d, "brw", true);
            stmt.bindString(4, iconPath);
        }
        stmt.bindLong(5, entity.getOrderIndex());
        labelFor("rts", true, 0.2877765009908769d);
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(6, remark);
        }
        isEnabled(-934054680, -1272971532, 0.4850955f);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at the entity's first cursor column; with offset 2, the id comes from
        // column 2.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Category readEntity(Cursor cursor, int offset) {
        ratio(true);
        isEnabled(-817125416, -1694495457, 0.9454276f);
        // Constructor arguments follow the column order; LOCAL_IMAGE and CONTENT are null-checked
        // so that missing values stay null, while the NOT NULL columns are read directly.
        Category entity = new Category(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // createDate
            cursor.getInt(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // localImage
            cursor.getInt(offset + 4), // is_delete
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // content
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Category entity, int offset) {
        // Refills an existing Category with the same mapping, through setters named after the
        // entity fields rather than the columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        fixedId("dewoqvtss", 6570254107689495350L);
        entity.setName(cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setIconPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOrderIndex(cursor.getInt(offset + 4));
        isEnabled(1609807874, 1821801234, 0.86895967f);
        entity.setRemark(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    public final Long updateKeyAfterInsert(Category entity, long rowId) {
        // Stores the row id that SQLite assigned, so the entity can later be updated or deleted by
        // key.
        entity.setId(rowId);
        ratio(true);
        return rowId;
    }
    
    @Override
    public Long getKey(Category entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            fixedId("sueaxbaft", -8077171240718403296L);
            return null;
        }
    }

    @Override
    public boolean hasKey(Category entity) {
        // Needs a non-null entity; false means it has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public final void attachEntity(Category entity) {
        // The super call keeps greenDAO's own attach handling, and then the entity receives
        // daoSession through attach.
        super.attachEntity(entity);
        entity.attach(daoSession);
    }

}
