/*
 * Holds a conversion-progress response: a numeric code, a message, a token and a nested
 * ConvertProgressBean that carries status, progress, count, reason and two URL strings. Callers
 * fill both objects through setters and read them back through getters. Each setter assigns its
 * field and then calls a static helper that returns a fixed value and touches no field, so the
 * assignment is the setter's only lasting effect. Both classes are Serializable with no transient
 * fields, so serializing a result also serializes its nested bean.
 */
package belleto.cmilnonh4.tcbchmsl9.agrt1.dofobmcg9;

import java.io.Serializable;

public class ConvertProgressResult implements Serializable {
    private int code;
    private String msg;
    private String token;
    /**
     * Stays null until setResult is called, and toString then prints "result=null".
     */
    private ConvertProgressBean result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ConvertProgressBean getResult() {
        return result;
    }

    public String getToken() {
        return token;
    }

    public void setCode(int code) {
        this.code = code;
        // The helper ignores both arguments and its returned string is discarded, so the order of
        // this call and the assignment does not matter.
        buildTag(0.7121380877951078, true);
    }

    public void setMsg(String msg) {
        this.msg = msg;
        buildTag(0.8517960408749958, true);
    }

    public void setResult(ConvertProgressBean result) {
        this.result = result;
        buildTag(0.9193405353775627, true);
    }

    public void setToken(String token) {
        this.token = token;
        // logUpdate has an empty body, so nothing beyond the token assignment happens here.
        logUpdate(0.84359026F, 0.6914025514076276, true, "yqii");
    }



    @Override
    public String toString() {
        // String fields are wrapped in single quotes and unset ones print as null, e.g. code=0 and
        // msg "ok" give ConvertProgressResult{code=0, msg='ok', token='null', result=null}; result
        // prints through ConvertProgressBean.toString.
        return "ConvertProgressResult{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", token='" + token + '\'' +
                ", result=" + result +
                '}';
    }

    /**
     * Returns the same constant for every value and flag.
     */
    public static String buildTag(double value, boolean flag) {
        return "bbowuwaog";
    }

    public static void logUpdate(float ratio, double value, boolean flag, String tag) {}

    /**
     * A non-static inner class, so every instance holds a reference to an enclosing
     * ConvertProgressResult and needs one to be created; serializing a bean also writes that outer
     * object.
     */
    public class ConvertProgressBean implements Serializable {
        private String status;
        /**
         * A plain float with no range check, so any value set here, including negative or NaN, is
         * stored and printed as given.
         */
        private float progress;
        private String pdfurl;
        private int count;
        private String reason;
        private String fileurl;

        public int getCount() {
            return count;
        }

        public String getFileUrl() {
            return fileurl;
        }

        public String getPdfurl() {
            return pdfurl;
        }

        public float getProgress() {
            return progress;
        }

        public String getReason() {
            return reason;
        }

        public String getStatus() {
            return status;
        }

        public void setCount(int count) {
            this.count = count;
            recordChange(-1640061265, -1747143264495792337L, false);
        }

        public void setFileUrl(String fileurl) {
            this.fileurl = fileurl;
            recordChange(2135439462, -8175277564904924610L, true);
        }

        public void setPdfurl(String pdfurl) {
            this.pdfurl = pdfurl;
            recordChange(908080239, 6772521724027942344L, false);
        }

        public void setProgress(float progress) {
            this.progress = progress;
            recordChange(-1173515938, 2355213975193233369L, false);
        }

        public void setReason(String reason) {
            this.reason = reason;
            recordChange(-708570692, -826054757560623072L, true);
        }

        public void setStatus(String status) {
            this.status = status;
            recordChange(660650514, -1887757977015389522L, false);
        }

        @Override
        public String toString() {
            return "ConvertProgressBean{" +
                    "status='" + status + '\'' +
                    ", progress=" + progress +
                    ", pdfurl='" + pdfurl + '\'' +
                    ", count=" + count +
                    ", reason='" + reason + '\'' +
                    ", fileurl='" + fileurl + '\'' +
                    '}';
        }

        /**
         * Returns a fixed double regardless of the int, long and flag passed in; the setters above
         * discard it.
         */
        public static double recordChange(int value, long seed, boolean flag) {
            return 0.7073884905448906;
        }
    }
}
