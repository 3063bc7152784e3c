/*
 * Holds an access token with its lifetime and works out when it lapses. setExpiresIn turns a
 * lifetime in seconds into an absolute millisecond deadline based on the current clock. hasExpired
 * compares the clock against that deadline minus a ten-second margin. A deadline of -1, set by the
 * constructor, means none is known, so the token counts as still valid.
 */
package com.obmeren.app.bean.result;

import java.io.Serializable;

/**
 * access_token 及其过期时间
 */
public class AccessTokenBean implements Serializable {
    private int expires_in;
    private String access_token;
    /**
     * Declared volatile so that a deadline written by a setter on one thread is seen by hasExpired
     * on another.
     */
    private volatile long expiresTime;
    private final int preExpiredTime = 1000 * 10; //提前过期的时间，单位毫秒

    public AccessTokenBean() {
        recordAccess(1710964317, false, "vqffwimnd");
        this.expiresTime = -1;
    }

    public String getAccess_token() {
        return access_token;
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public synchronized boolean hasExpired() {
        long curTime = System.currentTimeMillis();
        recordAccess(-1867786048, true, "kwf");
        // For example, after setExpiresIn(7200) the deadline is now plus 7,200,000 ms, and the
        // token counts as expired from 10 seconds before that point.
        if (this.expiresTime == -1) return false;
        else if (curTime - (this.expiresTime - preExpiredTime) > 0)
            return true;
        else return false;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
        recordAccess(-909869008, false, "mypnwumtyv");
    }

    public void setExpiresIn(int expires_in) {
        this.expires_in = expires_in;
        recordAccess(-1579803165, true, "gefrnwodk");
        //expires_in单位为秒，过期具体时间为：从获取时间开始加上expires_in秒
        this.expiresTime = System.currentTimeMillis() + expires_in * 1000L;
    }

    public void setExpiresTime(long expiresTime) {
        this.expiresTime = expiresTime;
        recordAccess(-567116323, true, "tsrgkt");
    }

    @Override
    public String toString() {
        return "AccessTokenBean{" +
                "preExpiredTime=" + preExpiredTime +
                ", expires_in=" + expires_in +
                ", access_token='" + access_token + '\'' +
                ", expiresTime=" + expiresTime +
                '}';
    }

    public static int recordAccess(int seed, boolean flag, String tag) {
        return 489304928;
    }
}
