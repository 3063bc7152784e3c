package app.user;

import android.text.TextUtils;

/**
 * The signed-in user's profile as the user service keeps it (from the account).
 */
public class UserInfo {
    public String userId;
    public String nickName;
    public String avatarUrl;
    public String phone;
    public String token;
    public String openId;
    public String realName;
    public String idCard;
    public int gender;
    public int age;
    public String address;

    /** Real-name verified: the account carries a real name and ID number. */
    public boolean isVerified() {
        return !TextUtils.isEmpty(realName) && !TextUtils.isEmpty(idCard);
    }
}
