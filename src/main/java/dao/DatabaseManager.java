package dao;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.DaoSession;

/**
 * Holds the app's one session of the chicken records database; null until it is opened.
 */
public class DatabaseManager {
    private static final DatabaseManager INSTANCE = new DatabaseManager();
    private volatile DaoSession session;

    public static DatabaseManager getInstance() {
        return INSTANCE;
    }

    public DaoSession getSession() {
        return session;
    }

    public void setSession(DaoSession session) {
        this.session = session;
    }
}
