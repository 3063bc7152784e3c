/*
 * Holds the DAO for one unit of work. It clones the shared DaoConfig so the session gets its own
 * identity cache, builds the DAO on that clone and registers it by entity class so that greenDAO's
 * generic session methods can reach it. clear() empties only that cache.
 */
package cn.evrizo.raise_chicken_lib.bean.chicken.record;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session of the chicken records database: one DAO per entity.
 */
public class DaoSession extends AbstractDaoSession {
    private final DaoConfig chickenBreedRecordDaoConfig;
    private final ChickenBreedRecordDao chickenBreedRecordDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        // Cloning keeps this session's identity scope apart from other sessions made from the same
        // map, so cached entities are not shared between them.
        chickenBreedRecordDaoConfig = daoConfigMap.get(ChickenBreedRecordDao.class).clone();
        chickenBreedRecordDaoConfig.initIdentityScope(type);
        chickenBreedRecordDao = new ChickenBreedRecordDao(chickenBreedRecordDaoConfig, this);
        // Lets AbstractDaoSession's generic insert, load and delete find this DAO from a
        // ChickenBreedRecord class or instance.
        registerDao(ChickenBreedRecord.class, chickenBreedRecordDao);
    }

    public void clear() {
        // Drops cached entities, so later loads read fresh rows from the database instead of
        // returning cached objects.
        chickenBreedRecordDaoConfig.clearIdentityScope();
    }

    public ChickenBreedRecordDao getChickenBreedRecordDao() {
        return chickenBreedRecordDao;
    }
}
