/*
 * Database entity for a named, typed category with an icon path, display order and remark, plus a
 * lazily loaded list of related RecordEntity rows. After attach() binds it to an AppDaoSession,
 * delete, update and refresh go through the session's category DAO. getRelatedItems queries the
 * related DAO once by this category's id and caches the list until resetRelatedItems clears it.
 */
package app.data.entity;

import app.data.dao.HistoryDao;
import app.data.dao.ResultBeanDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class Category {

    private Long id;
    private String name;
    private Integer type;
    private String iconPath;
    private int orderIndex;
    private String remark;

    /**
     * Cache for getRelatedItems. Null means not loaded yet, which is distinct from an empty
     * relation.
     */
    private List<RecordEntity> relatedItems;

    public Category(Long id, String name, Integer type, String iconPath,
            int orderIndex, String remark) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.iconPath = iconPath;
        this.orderIndex = orderIndex;
        this.remark = remark;
    }

    public Category() {
    }

    public Integer getType() {
        return this.type;
    }

    public String getIconPath() {
        return this.iconPath;
    }

    /**
     * Makes the next getRelatedItems call query again. It is synchronized so it cannot interleave
     * with the cache store in getRelatedItems.
     */
    public synchronized void resetRelatedItems() {
        relatedItems = null;
    }

    public String getRemark() {
        return this.remark;
    }

    public Long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public int getOrderIndex() {
        return this.orderIndex;
    }

    public void setOrderIndex(int orderIndex) {
        this.orderIndex = orderIndex;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Passing null detaches the entity. Both references become null, and later delete, update,
     * refresh or getRelatedItems calls throw DaoException.
     */
    public void attach(AppDaoSession daoSession) {
        this.daoSession = daoSession;
        dao = daoSession != null ? daoSession.getCategoryDao() : null;
    }

    /**
     * Transient, so Java serialization leaves them out. A deserialized instance stays detached
     * until attach is called again.
     */
    private transient AppDaoSession daoSession;
    private transient HistoryDao dao;

    public void delete() {
        if (dao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        dao.delete(this);
    }

    public void update() {
        if (dao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        dao.update(this);
    }

    public void refresh() {
        if (dao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        dao.refresh(this);
    }

    /**
     * The query runs outside the lock, so two threads may both query, but the synchronized recheck
     * keeps only the first list and every caller gets that one. Related rows changed after loading
     * are not seen until resetRelatedItems.
     */
    public List<RecordEntity> getRelatedItems() {
        if (relatedItems == null) {
            final AppDaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ResultBeanDao targetDao = daoSession.getRelatedDao();
            List<RecordEntity> relatedItemsNew = targetDao
                    ._queryChapter_RelatedItems(id);
            synchronized (this) {
                if (relatedItems == null) {
                    relatedItems = relatedItemsNew;
                }
            }
        }
        return relatedItems;
    }
}
