package app.checkin;

import android.text.TextUtils;

import app.user.UserInfo;

/**
 * The signed-in user's account as the server returns it: the profile (UserInfo), login kind and bound
 * payout accounts.
 */
public class PayAccount extends UserInfo {
    /** The server asks the app to bind a channel / WeChat account. */
    public boolean needBind;
    public String wechatOpenId;
    public String alipayUserId;
    /** 1: signed in with account and password. */
    public int loginType;
    public String account;
    public String password;

    /** An account the server has issued (it has a user id). */
    public boolean isValid() {
        return !TextUtils.isEmpty(userId);
    }

    public boolean isWechatBound() {
        return !TextUtils.isEmpty(wechatOpenId);
    }

    public boolean isAlipayBound() {
        return !TextUtils.isEmpty(alipayUserId);
    }

    /** Some payout account is bound. */
    public boolean isBound() {
        return isWechatBound() || isAlipayBound();
    }
}
