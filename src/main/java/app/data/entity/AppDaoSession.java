/*
 * Builds and holds one greenDAO session that owns eight DAOs over one database. The constructor
 * copies each DAO's configuration from the supplied map and gives each copy its own identity scope
 * of the requested type. It then builds the DAO against that copy and this session, and registers
 * it under an entity class so the base session can route entity operations by class. Getters hand
 * out the DAOs, and clear() empties every identity scope, dropping cached entity instances without
 * touching stored rows.
 */
package app.data.entity;

import app.data.dao.AiCartoonHistoryDao;
import app.data.dao.CountObjectHistoryDao;
import app.data.dao.CountObjectLocationDao;
import app.data.dao.HistoryDao;
import app.data.dao.IdentifyAuditHistoryDao;
import app.data.dao.IdentifyRecordDao;
import app.data.dao.RareBeanDao;
import app.data.dao.ResultBeanDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class AppDaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the DAO configurations. Each one holds the identity scope that clear()
     * empties.
     */
    private final DaoConfig aiCartoonHistoryDaoConfig;
    private final DaoConfig chapterDaoConfig;
    private final DaoConfig locationBeanDaoConfig;
    private final DaoConfig categoryDaoConfig;
    private final DaoConfig settingDaoConfig;
    private final DaoConfig identifyRecordDaoConfig;
    private final DaoConfig rareBeanDaoConfig;
    private final DaoConfig relatedDaoConfig;

    /**
     * Created once in the constructor and shared by every caller of the getters. Each field is
     * paired with the DAO type declared beside it, which is also the type its getter returns.
     */
    private final AiCartoonHistoryDao aiCartoonHistoryDao;
    private final CountObjectHistoryDao chapterDao;
    private final CountObjectLocationDao locationBeanDao;
    private final HistoryDao categoryDao;
    private final IdentifyAuditHistoryDao settingDao;
    private final IdentifyRecordDao identifyRecordDao;
    private final RareBeanDao rareBeanDao;
    private final ResultBeanDao relatedDao;

    public AppDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            map) {
        // Must run first. It binds the session to the database that every DAO built below reads
        // and writes.
        super(db);

        // Cloning leaves the map's configuration untouched, so several sessions built from the
        // same map each get their own identity scope. The map must hold an entry for each of the
        // eight DAO classes; otherwise map.get returns null and the clone call throws
        // NullPointerException.
        aiCartoonHistoryDaoConfig = map.get(AiCartoonHistoryDao.class).clone();
        aiCartoonHistoryDaoConfig.initIdentityScope(type);

        chapterDaoConfig = map.get(CountObjectHistoryDao.class).clone();
        chapterDaoConfig.initIdentityScope(type);

        locationBeanDaoConfig = map.get(CountObjectLocationDao.class).clone();
        locationBeanDaoConfig.initIdentityScope(type);

        categoryDaoConfig = map.get(HistoryDao.class).clone();
        categoryDaoConfig.initIdentityScope(type);

        settingDaoConfig = map.get(IdentifyAuditHistoryDao.class).clone();
        settingDaoConfig.initIdentityScope(type);

        identifyRecordDaoConfig = map.get(IdentifyRecordDao.class).clone();
        identifyRecordDaoConfig.initIdentityScope(type);

        rareBeanDaoConfig = map.get(RareBeanDao.class).clone();
        rareBeanDaoConfig.initIdentityScope(type);

        relatedDaoConfig = map.get(ResultBeanDao.class).clone();
        relatedDaoConfig.initIdentityScope(type);

        // Each DAO receives its cloned configuration and this session. Every configuration already
        // has its identity scope before any DAO is made.
        aiCartoonHistoryDao = new AiCartoonHistoryDao(aiCartoonHistoryDaoConfig, this);
        chapterDao = new CountObjectHistoryDao(chapterDaoConfig, this);
        locationBeanDao = new CountObjectLocationDao(locationBeanDaoConfig, this);
        categoryDao = new HistoryDao(categoryDaoConfig, this);
        settingDao = new IdentifyAuditHistoryDao(settingDaoConfig, this);
        identifyRecordDao = new IdentifyRecordDao(identifyRecordDaoConfig, this);
        rareBeanDao = new RareBeanDao(rareBeanDaoConfig, this);
        relatedDao = new ResultBeanDao(relatedDaoConfig, this);

        // Registration maps an entity class to the DAO that handles it, so base-session calls on
        // an entity instance find the right DAO. Each entity class is paired with the DAO built in
        // the same position above, for example Chapter with the CountObjectHistoryDao.
        registerDao(app.data.entity.AiCartoonHistory.class, aiCartoonHistoryDao);
        registerDao(app.data.entity.Chapter.class, chapterDao);
        registerDao(app.data.entity.LocationBean.class, locationBeanDao);
        registerDao(app.data.entity.Category.class, categoryDao);
        registerDao(app.data.entity.UserSetting.class, settingDao);
        registerDao(app.data.entity.IdentifyRecord.class, identifyRecordDao);
        registerDao(app.data.entity.RareBean.class, rareBeanDao);
        registerDao(app.data.entity.RecordEntity.class, relatedDao);
    }

    /**
     * After this, the next load reads from the database instead of returning a cached instance.
     * Entity objects already handed out keep their current field values.
     */
    public void clear() {
        aiCartoonHistoryDaoConfig.clearIdentityScope();
        chapterDaoConfig.clearIdentityScope();
        locationBeanDaoConfig.clearIdentityScope();
        categoryDaoConfig.clearIdentityScope();
        settingDaoConfig.clearIdentityScope();
        identifyRecordDaoConfig.clearIdentityScope();
        rareBeanDaoConfig.clearIdentityScope();
        relatedDaoConfig.clearIdentityScope();
    }

    public IdentifyRecordDao getIdentifyRecordDao() {
        return identifyRecordDao;
    }

    public CountObjectHistoryDao getChapterDao() {
        return chapterDao;
    }

    public HistoryDao getCategoryDao() {
        return categoryDao;
    }


    public CountObjectLocationDao getLocationBeanDao() {
        return locationBeanDao;
    }

    public IdentifyAuditHistoryDao getSettingDao() {
        return settingDao;
    }

    public AiCartoonHistoryDao getAiCartoonHistoryDao() {
        return aiCartoonHistoryDao;
    }

    public ResultBeanDao getRelatedDao() {
        return relatedDao;
    }

    public RareBeanDao getRareBeanDao() {
        return rareBeanDao;
    }
}
