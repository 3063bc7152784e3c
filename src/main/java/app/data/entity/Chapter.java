/*
 * Database entity for a named chapter with a page count, cover path, state and version, plus a
 * lazily loaded list of LocationBean rows. Once attach() binds it to an AppDaoSession, delete,
 * update and refresh run through the session's chapter DAO. getLocations fetches the locations by
 * this chapter's id through the location DAO and caches them until resetLocations.
 */
package app.data.entity;

import app.data.dao.CountObjectHistoryDao;
import app.data.dao.CountObjectLocationDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class Chapter {

    private Long id;
    private String name;
    private int pages;
    private String coverPath;
    private int state;
    private int version;

    /**
     * Cache for getLocations. Null means not loaded, which is distinct from an empty result.
     */
    private List<LocationBean> locations;

    public Chapter(Long id, String name, int pages, String coverPath, int state,
                   int version) {
        this.id = id;
        this.name = name;
        this.pages = pages;
        this.coverPath = coverPath;
        this.state = state;
        this.version = version;
    }

    public Chapter() {
    }



    public Long getId() {
        return this.id;
    }
    public int getPages() {
        return this.pages;
    }
    /**
     * Throws DaoException when the chapter is not attached. The query runs before the lock is
     * taken, so concurrent first calls may both query, but only the first list is kept and
     * returned to all of them.
     */
    public List<LocationBean> getLocations() {
        if (locations == null) {
            final AppDaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CountObjectLocationDao targetDao = daoSession.getLocationBeanDao();
            List<LocationBean> locationsNew = targetDao
                    .queryByResultId(id);
            synchronized (this) {
                if(locations == null) {
                    locations = locationsNew;
                }
            }
        }
        return locations;
    }
    public String getCoverPath() {
        return this.coverPath;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setVersion(int version) {
        this.version = version;
    }
    public void setName(String name) {
        this.name = name;
    }
    /**
     * Clears the cache so the next getLocations call reloads. It takes the same lock as the store
     * in getLocations.
     */
    public synchronized void resetLocations() {
        locations = null;
    }
    public void setPages(int pages) {
        this.pages = pages;
    }
    public int getVersion() {
        return this.version;
    }
    public String getName() {
        return this.name;
    }
    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }
    public int getState() {
        return this.state;
    }
    public void setState(int state) {
        this.state = state;
    }

    /**
     * Null detaches the entity, after which delete, update, refresh and getLocations throw
     * DaoException.
     */
    public void attach(AppDaoSession daoSession) {
        this.daoSession = daoSession;
        dao = daoSession != null ? daoSession.getChapterDao() : null;
    }


    /**
     * Transient, so Java serialization leaves these references out and a deserialized chapter must
     * be attached again.
     */
    private transient AppDaoSession daoSession;
    private transient CountObjectHistoryDao dao;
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

}
