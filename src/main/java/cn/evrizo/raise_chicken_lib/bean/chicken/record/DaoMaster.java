/*
 * Starting point of the greenDAO record database. The constructor registers the DAO class against
 * SCHEMA_VERSION, and that registration fills daoConfigMap. Every newSession gets its own DAO
 * objects built from that shared map. OpenHelper creates the schema through createAllTables when
 * the database file is opened, and only the breed record table is created or dropped here.
 */
package cn.evrizo.raise_chicken_lib.bean.chicken.record;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * greenDAO master of the chicken records database (schema version 1): ChickenBreedRecordDao.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to AbstractDaoMaster and to the open helper. Raising it makes an existing
     * database run onUpgrade, which only adds missing tables and changes no existing columns.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        ChickenBreedRecordDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        ChickenBreedRecordDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps a plain Android SQLiteDatabase in greenDAO's Database interface, then runs the
        // main constructor.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration puts the DAO's config into daoConfigMap, and each session clones its DAO
        // config from that map. A DAO that is not registered here cannot be used from a session.
        registerDaoClass(ChickenBreedRecordDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The Session scope caches loaded entities by key, so loading the same row twice in one
        // session gives back the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the tables on a new database file; upgrades add missing tables. */
    public static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // A new file has no tables, so a plain CREATE is used and a table that already exists
            // would be an error.
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // IF NOT EXISTS leaves existing tables and their rows untouched and adds only absent
            // tables. oldVersion and newVersion are not consulted.
            createAllTables(db, true);
        }
    }
}
