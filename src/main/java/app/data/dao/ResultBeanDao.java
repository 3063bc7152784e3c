/*
 * Stores RecordEntity objects through greenDAO's AbstractDao. It also serves the to-many lookup
 * that loads all lines belonging to one history row. Nine columns keep one order across
 * Properties, createTable, bindValues and readEntity, with bind index ordinal + 1 and cursor
 * column offset + ordinal; every field besides the key is nullable. _queryChapter_RelatedItems
 * builds its query once, caches it in chapterRelatedItemsQuery, and runs a per-thread copy with
 * the parent id as the parameter.
 */
package app.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import app.data.entity.AppDaoSession;
import app.data.entity.RecordEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Maps RecordEntity (one result line of an identify history entry) to RESULT_BEAN_DAO.
 * CREATED_TIME holds the id of the history row (Category) the line belongs to.
 */
public class ResultBeanDao extends AbstractDao<RecordEntity, Long> {

    public static final String TABLENAME = "RESULT_BEAN_DAO";

    /** Properties of entity RecordEntity, for QueryBuilder and column names. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property Code = new Property(3, String.class, "code", false, "CODE");
        public final static Property Price = new Property(4, Double.class, "price", false, "PRICE");
        public final static Property Type = new Property(5, String.class, "type", false, "TYPE");
        public final static Property Label = new Property(6, String.class, "label", false, "LABEL");
        public final static Property Content = new Property(7, String.class, "content", false, "CONTENT");
        /**
         * Long.class rather than Long.TYPE makes createdTime nullable, so a line can be stored
         * without a parent id.
         */
        public final static Property CreatedTime = new Property(8, Long.class, "createdTime", false, "CREATED_TIME");
    }

    /**
     * Built lazily on the first lookup and reused afterwards; its creation is guarded by
     * synchronized on this DAO.
     */
    private Query<RecordEntity> chapterRelatedItemsQuery;

    public ResultBeanDao(DaoConfig config) {
        super(config);
    }

    public ResultBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"RESULT_BEAN_DAO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"URL\" TEXT," + // 2: url
                "\"CODE\" TEXT," + // 3: code
                "\"PRICE\" REAL," + // 4: price
                "\"TYPE\" TEXT," + // 5: type
                "\"LABEL\" TEXT," + // 6: label
                "\"CONTENT\" TEXT," + // 7: content
                "\"CREATED_TIME\" INTEGER);"); // 8: createdTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RESULT_BEAN_DAO\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RecordEntity entity) {
        // Clearing first matters here because most fields are optional: each one skipped below
        // must become NULL, not a prior row's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // name, url and code are columns 1 to 3, so loop index i binds to parameter 2 + i. For
        // example, i = 0 binds name to 2 and i = 2 binds code to 4.
        String[] texts = {entity.getName(), entity.getUrl(), entity.getCode()};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                stmt.bindString(2 + i, texts[i]);
            }
        }
        Double price = entity.getPrice();
        if (price != null) {
            // PRICE is a REAL column and is bound as a double at parameter 5.
            stmt.bindDouble(5, price);
        }
        // type, label and content follow price, so the index shifts to 6 + i: type goes to 6,
        // label to 7 and content to 8.
        String[] more = {entity.getType(), entity.getLabel(), entity.getContent()};
        for (int i = 0; i < more.length; i++) {
            if (more[i] != null) {
                stmt.bindString(6 + i, more[i]);
            }
        }
        Long createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            // The parent id goes last, at parameter 9.
            stmt.bindLong(9, createdTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RecordEntity entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RecordEntity readEntity(Cursor cursor, int offset) {
        // Uses the no-argument constructor and fills the entity with the in-place reader, so both
        // read forms share one column mapping.
        RecordEntity entity = new RecordEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RecordEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // getDouble is only reached for a non-NULL PRICE; a NULL price stays null instead of
        // becoming 0.0.
        entity.setPrice(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLabel(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setContent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreatedTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(RecordEntity entity, long rowId) {
        // _id is INTEGER PRIMARY KEY, so the insert's rowId is the new id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RecordEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(RecordEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "relatedItems" to-many relationship of Category. */
    public List<RecordEntity> _queryChapter_RelatedItems(Long createdTime) {
        // The lock stops two threads from each building and assigning the cached query at the same
        // time.
        synchronized (this) {
            if (chapterRelatedItemsQuery == null) {
                QueryBuilder<RecordEntity> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; the real value is set on each call below.
                queryBuilder.where(Properties.CreatedTime.eq(null));
                chapterRelatedItemsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a copy owned by this thread, so setting its parameter does not
        // affect lookups on other threads. For example, createdTime 7 returns every line whose
        // CREATED_TIME is 7.
        Query<RecordEntity> query = chapterRelatedItemsQuery.forCurrentThread();
        query.setParameter(0, createdTime);
        return query.list();
    }
}
