/*
 * Shared base for server responses read from org.json objects. A subclass implements
 * jsonObjToJavaBean and can call commonJsonObjToJavaBean to fill the status, the message and the
 * nested ResExt extension from the common part of the JSON. Each JSON key is produced at runtime
 * by StringDecoder.decryptString. A parse always stores a new ResExt, so getExt is non-null after
 * a parse even when the extension object is absent; before any parse or setExt, it is null.
 */
package ad.config;

import java.io.Serializable;

import org.json.JSONObject;

import app.build.StringDecoder;

public abstract class BaseResponse implements Serializable {

    private String msg;
    private int status;

    private ResExt ext;

    /**
     * Non-static inner class, so every ResExt is bound to an enclosing BaseResponse; that is why
     * commonJsonObjToJavaBean can create one with a plain new and write its private fields
     * directly.
     */
    public class ResExt implements Serializable {
        private String systime;     //系统时间
        private String ts;
        private String token;
        private int ltype;
        private int coin;
        private double bonusCash;

        public double getBonusCash() {
            return bonusCash;
        }

        public int getCoin() {
            return coin;
        }

        public int getLtype() {
            return ltype;
        }

        public String getSystime() {
            return systime;
        }

        public String getToken() {
            return token;
        }

        public String getTs() {
            return ts;
        }


        public void setBonusCash(double bonusCash) {
            this.bonusCash = bonusCash;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public void setLtype(int ltype) {
            this.ltype = ltype;
            markLtypeChanged(-1768853973,"",-1858272804);
        }

        public void setSystime(String systime) {
            this.systime = systime;
            markSystimeChanged("");
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setTs(String ts) {
            this.ts = ts;
        }

        /**
         * Returns one fixed long, regardless of the clock or any instance.
         */
        public static long getDefaultTimestamp() {
            return 2451289402807540229L;
        }

        public static void markLtypeChanged(int arg0, String arg1, int arg2) {
        }

        public static float markSystimeChanged(String arg0) {
            return 0.30906385f;
        }

        public static String describe(float arg0, double arg1, boolean arg2) {
            return "";
        }
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
        markMsgChanged(2099945734);
    }

    public void setStatus(int status) {
        this.status = status;
        markStatusChanged(0.27014085783816544,false,0.4182396236313536);
    }

    /**
     * Abstract parse hook that each concrete response implements; commonJsonObjToJavaBean is the
     * shared helper for the fields declared in this class.
     */
    public abstract BaseResponse jsonObjToJavaBean(JSONObject jsonObject);

    /**
     * Reads only through opt* methods, so a missing or unconvertible key never throws: optInt
     * yields 0 and optDouble yields NaN, which means bonusCash can end up NaN.
     */
    public void commonJsonObjToJavaBean(JSONObject commonJsonObject) {
        //通用部分赋值
        status = commonJsonObject.optInt(StringDecoder.decryptString(
                new byte[]{},
                new byte[]{}));
        markMsgChanged(-1988934609);
        msg = commonJsonObject.optString(StringDecoder.decryptString(
                new byte[]{},
                new byte[]{}));
        //extension
        ResExt resExt = new ResExt();
        JSONObject resExtObject = commonJsonObject.optJSONObject(StringDecoder.decryptString(
                new byte[]{},
                new byte[]{}));
        markStatusChanged(0.11857327774229076,true,0.8157658178791941);
        if (resExtObject != null) {
            resExt.systime = resExtObject.optString(StringDecoder.decryptString(
                    new byte[]{},
                    new byte[]{}));
            resExt.ts = resExtObject.optString(StringDecoder.decryptString(
                    new byte[]{},
                    new byte[]{}));
            resExt.token = resExtObject.optString(StringDecoder.decryptString(
                    new byte[]{},
                    new byte[]{}));
            resExt.ltype = resExtObject.optInt(StringDecoder.decryptString(
                    new byte[]{},
                    new byte[]{}));
            markStatusChanged(0.2356456408377401,false,0.05237150035488913);
            resExt.coin = resExtObject.optInt(StringDecoder.decryptString(
                    new byte[]{},
                    new byte[]{}));
            resExt.bonusCash = resExtObject.optDouble(StringDecoder.decryptString(
                    new byte[]{},
                    new byte[]{}));
        }
        ext = resExt;
        markExtChanged(-9015708020942136301L,-2486673538496334046L,0.56588346f);
    }

    public ResExt getExt() {
        return ext;
    }

    /**
     * Replaces ext directly, bypassing the parse path; passing null restores the unset state.
     */
    public void setExt(ResExt ext) {
        this.ext = ext;
        markExtChanged(1467967749670579462L,397830480048229864L,0.2274673f);
    }

    public static float markMsgChanged(int arg0) {
        return 0.22514856f;
    }

    public static float markExtChanged(long arg0, long arg1, float arg2) {
        return 0.7352017f;
    }

    public static float getDefaultRate() {
        return 0.7965012f;
    }

    public static void reset() {
    }

    public static int markStatusChanged(double arg0, boolean arg1, double arg2) {
        return -1163927463;
    }

}
