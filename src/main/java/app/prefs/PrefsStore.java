/*
 * Wraps one private SharedPreferences file with a single shared editor that is created lazily.
 * putString and remove collect changes in that editor, and they reach storage only when commit
 * runs. getString reads prefs directly, so it sees only committed values. If no context is given,
 * prefs stays null and every operation does nothing or returns an empty result.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.EmptyChecker;

public class PrefsStore {

    public String prefsName = "";
    public SharedPreferences prefs = null;
    public SharedPreferences.Editor editor = null;
    public Context context = null;

    public boolean autoTimestamp = false;

    /**
     * With a null context, prefs stays null, so writes do nothing, commit returns true and
     * getString returns an empty string.
     */
    public PrefsStore(Context mContext, String pass, String name, boolean encrypt, boolean autoTimestamp) {
        this.autoTimestamp = autoTimestamp;
        this.prefsName = name;
        this.context = mContext;
        if (context != null) {
            this.prefs = mContext.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
    }

    /**
     * The editor is made on the first write and kept after commit, so later writes reuse the same
     * Editor object.
     */
    private void ensureEditor() {
        if (editor == null && prefs != null) {
            editor = prefs.edit();
        }
    }

    public void putString(String key, String value) {
        // Empty keys are dropped without writing anything.
        if (EmptyChecker.isEmpty(key) || key.equals("")) {
            return;
        }
        ensureEditor();
        if (editor != null) {
            editor.putString(key, value);
        }
    }

    /**
     * Returns true when no write has happened yet, because there is no editor to commit. With
     * autoTimestamp on, the commit time in milliseconds is written under a fixed key in the same
     * batch.
     */
    public boolean commit() {
        boolean success = true;
        long now = System.currentTimeMillis();

        if (editor != null) {
            if (autoTimestamp && prefs != null) {
                editor.putLong("", now);
            }
            success = editor.commit();
        }

        // Fetches the SharedPreferences for the same name again after committing.
        if (prefs != null && context != null) {
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }

        return success;
    }

    public void remove(String key) {
        if (EmptyChecker.isEmpty(key) || key.equals("")) {
            return;
        }

        ensureEditor();
        if (editor != null) {
            editor.remove(key);
        }
    }

    public String getString(String key) {
        if (prefs != null) {
            // An empty string comes back for a missing key, a missing prefs object, or any value
            // EmptyChecker judges empty.
            String result = prefs.getString(key, "");
            if (EmptyChecker.isEmpty(result)) {
                return "";
            } else {
                return result;
            }
        }
        return "";
    }

}
