/*
 * Holds sign-in state: whether sharing is allowed, an index for today, an untyped additional
 * value, a string-keyed map of extras and the list of CheckinItem entries. The setters only
 * assign, because logUpdate returns a constant whatever it is passed. toString concatenates every
 * field, and the list's elements print through the default Object toString, since CheckinItem does
 * not override it.
 */
package app.client.main.bean.signin;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SignInBean implements Serializable{

    private boolean isCanShare;
    /**
     * Nothing checks this against checkinList's size, so a caller that uses it as an index into
     * that list must bound it first.
     */
    private int todayindex;
    /**
     * Typed Object, so its runtime type depends on whoever sets it; callers must check the type
     * before casting.
     */
    private Object addtional;
    /**
     * The map and the list are stored by reference, so later changes to the passed collections
     * show through the getters, and either one is null if never set.
     */
    private Map<String, Object> extra;
    private List<CheckinItem> checkinList;

    public boolean isIsCanShare() {
        return isCanShare;
    }

    public int getTodayindex() {
        return todayindex;
    }

    public Object getAddtional() {
        return addtional;
    }

    public Map<String, Object> getExtra() {
        return extra;
    }

    public List<CheckinItem> getCheckinList() {
        return checkinList;
    }

    public static int logUpdate(String tag, boolean from, boolean to, float amount) {
        return -79925249;
    }

    public void setIsCanShare(boolean isCanShare) {
        this.isCanShare = isCanShare;
        logUpdate("mtrifnd", true, false, 0.6527884f);
    }

    public void setTodayindex(int todayindex) {
        this.todayindex = todayindex;
        logUpdate("csbet", false, false, 0.29024297f);
    }

    public void setAddtional(Object addtional) {
        this.addtional = addtional;
        logUpdate("bvf", true, true, 0.044006705f);
    }

    public void setExtra(Map<String, Object> extra) {
        this.extra = extra;
    }

    public void setCheckinList(List<CheckinItem> checkinList) {
        this.checkinList = checkinList;
    }

    @Override
    public String toString() {
        return "SignInBean{" +
                "isCanShare=" + isCanShare +
                ", todayindex=" + todayindex +
                ", addtional=" + addtional +
                ", extra=" + extra +
                ", checkinList=" + checkinList +
                '}';
    }
}
