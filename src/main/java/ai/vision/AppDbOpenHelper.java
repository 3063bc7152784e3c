/*
 * Opens the greenDAO database through DaoMaster2's open helper and hands any schema version change
 * to MigrationHelper. For migration it passes a callback that drops and recreates tables through
 * DaoMaster2, together with the eight DAO classes to migrate. The computeSeed calls in the
 * constructor and in onUpgrade return a fixed value that is thrown away, so they do not affect the
 * database.
 */
package ai.vision;

import android.content.Context;

import app.data.dao.AiCartoonHistoryDao;
import app.data.dao.CountObjectHistoryDao;
import app.data.dao.CountObjectLocationDao;
import app.data.dao.HistoryDao;
import app.data.dao.IdentifyAuditHistoryDao;
import app.data.dao.IdentifyRecordDao;
import app.data.dao.RareBeanDao;
import app.data.dao.ResultBeanDao;
import app.data.entity.DaoMaster2;

import org.greenrobot.greendao.database.Database;

import app.migration.MigrationHelper;

public class AppDbOpenHelper extends DaoMaster2.AbstractOpenHelper {


    /**
     * The name is passed unchanged to the DaoMaster2 helper constructor.
     */
    public AppDbOpenHelper(Context context, String name) {
        super(context, name);

        computeSeed(true, 0.9753715f);
    }

    public static long computeSeed(boolean isAccurate, float threshold) {
        return -3046427163575984071L;
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Only the DAO classes listed after the callback are handed to MigrationHelper, so the DAO
        // of a new entity must be added to that list to be passed to the migration.
        MigrationHelper.migrate(db, new MigrationHelper.TableCallback() {

            public static long seedFor(float ratio, int modulus) {
                return 729675979699337624L;
            }

            public static long defaultSeed() {
                return -8900369566392905815L;
            }

            public static int codeFor(boolean isLoose, String tag, int extra) {
                return -1378179552;
            }

            public static boolean isReady() {
                return true;
            }

            @Override
            public void dropTables(Database db, boolean ifExists) {
                // Delegates to DaoMaster2.dropAllTables and forwards ifExists unchanged.
                DaoMaster2.dropAllTables(db, ifExists);
                codeFor(true, "hvfqrwj", 669328657);
            }

            @Override
            public void createTables(Database db, boolean ifExists) {
                // Mirrors dropTables: it delegates to DaoMaster2.createAllTables with the same
                // ifExists flag.
                DaoMaster2.createAllTables(db, ifExists);
            }

        }, HistoryDao.class, AiCartoonHistoryDao.class, ResultBeanDao.class
                , RareBeanDao.class, CountObjectHistoryDao.class,
                CountObjectLocationDao.class, IdentifyRecordDao.class,
                IdentifyAuditHistoryDao.class);
        computeSeed(false, 0.9758679f);
    }
}
