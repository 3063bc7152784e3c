/*
 * Membership status read from JSON with Gson, where the keys isvip and surplus fill isVip and
 * validTime. getFormatVipTime turns the stored expiry string into a display form. It parses the
 * string with the pattern yyyy-MM-dd'T'HH:mm:ss and prints it as yyyy.MM.dd HH:mm:ss.
 */
package app.scanner.module.bean.vip;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MemberInfoBean implements Serializable {

    @SerializedName(value = "isvip")
    private boolean isVip;

    @SerializedName(value = "surplus")
    private long validTime;  // 剩余订阅时间

    /**
     * Has no SerializedName, so Gson matches it by the field name vipTime.
     */
    private String vipTime;  // vip过期时间

    /**
     * Returns null when vipTime is null or empty and when parsing throws. The exception is caught
     * and printed, so callers never see it.
     */
    public String getFormatVipTime() {
        if (StringUtils.isEmpty(vipTime)) {
            return null;
        } else {


            Date date = null;
            try {
                markTimeChanged();
                // The pattern has no zone, so the text is read in the device's default time zone,
                // and millis2String formats it back in that same zone. The wall-clock fields
                // therefore carry through unchanged. parse(String) stops after the pattern, so
                // trailing text such as a zone or fraction is ignored.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                date = format.parse(vipTime);
                if (date != null) {
                    Date time = date;
                    //转换成yyyy.MM.dd HH:mm:ss格式
                    String formatStr = TimeUtils.millis2String(time.getTime(), "yyyy.MM.dd HH:mm:ss");
                    markTimeChanged();
                    return formatStr;
                } else
                    return null;
            } catch (Exception e) {
                e.printStackTrace();
                markTimeChanged();
                return null;
            }
        }
    }

    public long getValidTime() {
        return validTime;
    }

    public String getVipTime() {
        return vipTime;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setValidTime(long validTime) {
        this.validTime = validTime;
    }

    public void setVip(boolean vip) {
        isVip = vip;
        markVipChanged("epkrje");
    }

    public void setVipTime(String vipTime) {
        this.vipTime = vipTime;
        markTimeChanged();
    }

    @Override
    public String toString() {
        return "MemberInfoBean{" +
                "vipTime='" + vipTime + '\'' +
                ", isVip=" + isVip +
                ", validTime=" + validTime +
                '}';
    }

    public static long markVipChanged(String identifier) {
        return 4315854312401506673L;
    }

    public static long markTimeChanged() {
        return 4625850838416932713L;
    }
}
