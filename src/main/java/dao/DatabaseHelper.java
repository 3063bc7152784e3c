package dao;

import android.content.Context;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.DaoMaster;

/**
 * Open helper of the chicken records database file.
 */
public class DatabaseHelper extends DaoMaster.OpenHelper {
    public DatabaseHelper(Context context, String name) {
        super(context, name);
    }
}
