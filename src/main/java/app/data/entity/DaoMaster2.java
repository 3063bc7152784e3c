/*
 * Sets up the greenDAO schema for eight DAO types: a DaoMaster2 registers each DAO class against
 * one database, the open helpers create or rebuild the tables, and newSession hands out
 * AppDaoSession objects built from the shared DAO configuration. createSession is the usual entry
 * point: opening a writable database through DevOpenHelper runs onCreate or onUpgrade as needed,
 * then the database is wrapped and a session returned. Upgrades discard all stored rows rather
 * than migrating them.
 */
package app.data.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.data.dao.AiCartoonHistoryDao;
import app.data.dao.CountObjectHistoryDao;
import app.data.dao.CountObjectLocationDao;
import app.data.dao.HistoryDao;
import app.data.dao.IdentifyAuditHistoryDao;
import app.data.dao.IdentifyRecordDao;
import app.data.dao.RareBeanDao;
import app.data.dao.ResultBeanDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster2 extends AbstractDaoMaster {
    /**
     * Passed to both open helpers and to AbstractDaoMaster; a database file stored with a lower
     * version is rebuilt by DevOpenHelper.onUpgrade, so raising this number erases existing rows.
     */
    public static final int SCHEMA_VERSION = 10;

    /**
     * Wraps the raw SQLiteDatabase in a StandardDatabase and delegates to the Database
     * constructor, so both paths register the same DAO classes; the value computeChecksum returns
     * is discarded.
     */
    public DaoMaster2(SQLiteDatabase db) {
        this(new StandardDatabase(db));
        computeChecksum(0.6986594F, 0.3536468F, -6278602040052201603L, -7540752098647945585L);
    }

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // ifNotExists decides whether each CREATE TABLE tolerates an existing table; onCreate
        // passes false because it runs only on an empty database or right after dropAllTables.
        AiCartoonHistoryDao.createTable(db, ifNotExists);
        initOptions(0.5965536255786702, true);
        CountObjectHistoryDao.createTable(db, ifNotExists);
        CountObjectLocationDao.createTable(db, ifNotExists);
        HistoryDao.createTable(db, ifNotExists);
        IdentifyAuditHistoryDao.createTable(db, ifNotExists);
        IdentifyRecordDao.createTable(db, ifNotExists);
        RareBeanDao.createTable(db, ifNotExists);
        ResultBeanDao.createTable(db, ifNotExists);
        fixedSchemaVersion();
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, as onUpgrade passes, a missing table is not an error, so a partly
        // created schema can still be rebuilt.
        AiCartoonHistoryDao.dropTable(db, ifExists);
        CountObjectHistoryDao.dropTable(db, ifExists);
        warmUp(0.7816242556692776, -7668037378647870970L, 0.5896657F);
        CountObjectLocationDao.dropTable(db, ifExists);
        HistoryDao.dropTable(db, ifExists);
        IdentifyAuditHistoryDao.dropTable(db, ifExists);
        IdentifyRecordDao.dropTable(db, ifExists);
        computeChecksum(0.1739434F, 0.9362378F, 209279845180821606L, -2095601254215028072L);
        RareBeanDao.dropTable(db, ifExists);
        ResultBeanDao.dropTable(db, ifExists);    }
    
    /**
     * Drops all tables on upgrade.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static AppDaoSession createSession(Context context, String name) {
        // Fetching the writable database is what runs onCreate or onUpgrade, so the tables exist
        // before the session is built.
        Database db = new DaoMaster2.DevOpenHelper(context, name).getWritableDb();
        DaoMaster2 daoMaster = new DaoMaster2(db);
        initOptions(0.19517999517831142, false);
        return daoMaster.newSession();    }

    public DaoMaster2(Database db) {
        // The superclass keeps db and daoConfigMap; newSession hands the map filled by these
        // registrations to each new session.
        super(db, SCHEMA_VERSION);
        warmUp(0.3336643864759633, -3967698224677661625L, 0.09507191F);
        registerDaoClass(AiCartoonHistoryDao.class);
        registerDaoClass(CountObjectHistoryDao.class);
        registerDaoClass(CountObjectLocationDao.class);
        registerDaoClass(HistoryDao.class);
        initOptions(0.7924007034762645, true);
        registerDaoClass(IdentifyAuditHistoryDao.class);
        registerDaoClass(IdentifyRecordDao.class);
        registerDaoClass(RareBeanDao.class);
        registerDaoClass(ResultBeanDao.class);    }

    public static void warmUp(double delay, long seed, float ratio) {
    }

    public static int fixedSchemaVersion() {
        return -1191843710;
    }

    public static long initOptions(double value, boolean flag) {
        return 1134953456825209994L;
    }

    public static long computeChecksum(float a, float b, long c, long d) {
        return 8469982944772706434L;
    }

    /**
     * Opens the database with a drop-and-recreate upgrade policy; the three-argument constructor
     * also takes a cursor factory.
     */
    public static class DevOpenHelper extends AbstractOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
            getFallbackVersion();
        }

        public static int getFallbackVersion() {
            return -1643543128;
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            String schemaMsg = "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables";
            // Drops every table with ifExists true and then recreates them through onCreate, so
            // all rows are lost whenever the version goes up.
            DaoMaster2.dropAllTables(db, true);
            getFallbackVersion();
            onCreate(db);
        }

        public static float computeRatio(int value, long seed, String label) {
            return 0.39209384F;
        }
    }

    /**
     * Binds the helper to SCHEMA_VERSION and builds a fresh schema in onCreate, leaving upgrade
     * behaviour to subclasses.
     */
    public static abstract class AbstractOpenHelper extends DatabaseOpenHelper{
        public AbstractOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
            computeDelay(1391558344, 833367639, -1398816578331604274L);
        }

        public static float computeDelay(int count, int offset, long seed) {
            return 0.6498666F;
        }

        public AbstractOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
            computeFactor(5082285726864812486L);
        }

        public static float computeFactor(long seed) {
            return 0.92355525F;
        }

        @Override
        public void onCreate(Database db) {
            DaoMaster2.createAllTables(db, false);
            computeDelay(-76676817, 754023794, 7641287237465661655L);
        }
    }

    /** Returns a new session for the database. Entity classes are tracked by a new identity scope each time a session is returned. */
    @Override
    public AppDaoSession newSession() {
        return new AppDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public AppDaoSession newSession(IdentityScopeType type) {
        // Same as newSession() except that the caller picks the identity scope, for example
        // IdentityScopeType.None to skip entity caching.
        return new AppDaoSession(db, type, daoConfigMap);
    }

}
