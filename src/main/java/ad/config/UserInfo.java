/*
 * Serializable user record holding an id, a coin count, a new-member flag and a registration Date,
 * exposed through plain getters and setters.
 */
package ad.config;

import java.io.Serializable;
import java.util.Date;

public class UserInfo implements Serializable{

    private String id;
    private int coin;
    private boolean isNewMember;
    private Date registTime;

    public String getId() {
        return id;
    }

    public int getCoin() {
        return coin;
    }

    public boolean isNewMember() {
        return isNewMember;
    }

    /**
     * Returns the stored Date object itself, so a caller that changes it changes this record.
     */
    public Date getRegistTime() {
        return registTime;
    }

    public void setId(String id) {
        this.id = id;
        fillerVoid();
    }

    public void setCoin(int coin) {
        this.coin = coin;
        fillerVoid();
    }

    public void setNewMember(boolean newMember) {
        isNewMember = newMember;
        fillerVoid();
    }

    public void setRegistTime(Date registTime) {
        this.registTime = registTime;
    }

    // 无实际作用的占位方法
    public static void fillerVoid() {}
}
