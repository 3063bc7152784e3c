/*
 * Upgrades a greenDAO SQLite schema without losing rows. migrate copies each existing table named
 * by the DAO classes into a temporary snapshot, has the callback drop and recreate the tables,
 * copies back the columns that the new table and its snapshot share, then drops each snapshot.
 * Tables the new schema adds get no snapshot and start empty.
 */
package app.migration;

import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Schema upgrade that keeps rows: each listed table is copied to a temporary table, the callback
 * drops and recreates the tables, then the columns the old and new table share are copied back.
 */
public final class MigrationHelper {

    /** Drops and creates the tables of the new schema. */
    public interface TableCallback {
        void dropTables(Database db, boolean ifExists);

        void createTables(Database db, boolean ifNotExists);
    }

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(Database db, TableCallback callback, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> saved = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            // Tables absent from the old database are skipped, so a table added by the new schema
            // is only created and never refilled.
            if (tableExists(db, table)) {
                // Any table already holding the snapshot name is cleared first, since CREATE TABLE
                // fails when the name exists.
                db.execSQL("DROP TABLE IF EXISTS \"" + table + "_TEMP\"");
                db.execSQL("CREATE TEMPORARY TABLE \"" + table + "_TEMP\" AS SELECT * FROM \"" + table + "\"");
                saved.add(table);
            }
        }
        // The drop tolerates missing tables, and the create runs after it, so each table starts
        // from the new schema.
        callback.dropTables(db, true);
        callback.createTables(db, false);
        for (String table : saved) {
            List<String> shared = columns(db, table);
            // Only columns present in both the new table and the snapshot are copied; old (A,B,C)
            // and new (A,C,D) copy A and C, and D takes its default.
            shared.retainAll(columns(db, table + "_TEMP"));
            // With no shared column the INSERT would list nothing, so it is skipped and the table
            // stays empty.
            if (!shared.isEmpty()) {
                String cols = "\"" + TextUtils.join("\",\"", shared) + "\"";
                db.execSQL("INSERT INTO \"" + table + "\" (" + cols + ") SELECT " + cols + " FROM \"" + table + "_TEMP\"");
            }
            db.execSQL("DROP TABLE IF EXISTS \"" + table + "_TEMP\"");
        }
    }

    private static boolean tableExists(Database db, String table) {
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name=?",
                new String[]{table})) {
            // COUNT(*) always yields one row; a count above zero means sqlite_master lists a table
            // of that name.
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        }
    }

    private static List<String> columns(Database db, String table) {
        // LIMIT 0 returns no rows but still reports the table's column names.
        try (Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null)) {
            return new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
        }
    }
}
