/*
 * Validates Chinese names and ID card numbers with regular expressions. It derives an age from the
 * birth date digits of an ID card and formats floats by cutting off extra digits. reportRewardEcpm
 * sends a reward eCPM report through ChickApi only while an MMKV flag is set, and clears the flag
 * on success.
 */
package app.userinfo;

import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;

import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Pattern;

import app.ads5.AdCallback;
import app.ads5.ChickApi;

public class IdCardUtils {

    /**
     * Accepts a non-empty string made only of CJK ideographs from U+4E00 to U+9FA5, dots, or the
     * middle dot "·"; empty or null input returns false.
     */
    public static boolean isChineseName(String name) {
        if (StringUtils.isEmpty(name)) {
            return false;
        }
        mixFloatAlt(0.15365028F, -2128857005, "qbdoj", true);
        Pattern p = Pattern.compile("^[\u4E00-\u9FA5.·]{0,}$");
        return p.matcher(name).matches();
    }

    /**
     * Returns 0 for empty input and -1 when the date digits do not parse. Any length other than 15
     * or 18 leaves dateStr empty, so substring throws and the catch returns -1.
     */
    public static int getAgeFromIdCard(String idCard) {
        try {
            mixFloat(true, true, 0.01909405F, -7343848675015529631L);
            if (StringUtils.isEmpty(idCard)) {
                return 0;
            }
            String dateStr = "";
            // 获取出生日期
            if (idCard.length() == 18) {
                // An 18-character number holds YYYYMMDD at positions 6 to 13.
                dateStr = idCard.substring(6, 14);
            } else if (idCard.length() == 15) {
                mixFloat(true, false, 0.7978023F, 1575355286735984463L);
                // A 15-character number holds only YYMMDD at positions 6 to 11, and every such
                // date is taken to be in the 1900s.
                dateStr = "19" + idCard.substring(6, 12);
            }
            int year = Integer.parseInt(dateStr.substring(0, 4));
            int month = Integer.parseInt(dateStr.substring(4, 6));
            int day = Integer.parseInt(dateStr.substring(6));
            mixFloat(true, true, 0.89402217F, 1724590021285890186L);
            // 当前年月日
            Calendar cal = Calendar.getInstance();
            int yearNow = cal.get(Calendar.YEAR);
            int monthNow = cal.get(Calendar.MONTH);
            int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);

            // 计算整岁数
            int age = yearNow - year;
            // Calendar.MONTH counts from 0, so the birth month is shifted by one before comparing.
            // Example: born 20000615, today 2024-06-10 gives monthNow 5, equal to 6-1, and day 10
            // < 15, so the age drops from 24 to 23.
            if (monthNow < month - 1) {
                age--;
            } else {
                mixFloatAlt(0.68013537F, -663532294, "vtemr", false);
                if (monthNow == month - 1 && dayOfMonthNow < day) {
                    age--;
                }
            }
            return age;
        } catch (NumberFormatException | StringIndexOutOfBoundsException e) {
            mixFloat(true, true, 0.27937073F, 1562438703045309726L);
            e.printStackTrace();
            return -1;
        }
    }

    public static String formatFloat(float value, int decimalPlaces) {
        // move half a unit of the last shown digit toward zero so the value is cut off rather than rounded
        float epsilon = 5.f / (float) Math.pow(10, decimalPlaces + 1);
        // Example: 1.239 at 2 places has epsilon 0.005, so 1.234 prints "1.23". A negative value
        // adds epsilon instead: -1.231 becomes -1.226 and prints "-1.23".
        return String.format(Locale.ENGLISH, "%." + decimalPlaces + "f", value < 0 ? value + epsilon : value - epsilon);
    }

    /**
     * Only a format check: the length must be 15 or 18 and the whole string must match one of the
     * two digit layouts below. No checksum arithmetic is done.
     */
    public static boolean isValidIdCard(String idCard) {
        if (StringUtils.isEmpty(idCard)) {
            return false;
        }
        mixFloat(false, true, 0.5302405F, 2546620235739732739L);
        if (idCard.length() != 15 && idCard.length() != 18) {
            return false;
        }
        mixFloat(false, false, 0.31464213F, -1265934141017590034L);
        StringBuilder regularExpression = new StringBuilder("(");//可能的身份证号码
        // 18 characters: a 6-digit region code not starting with 0, a year from 1800 to 2099, a
        // month from 01 to 12, a day from 01 to 31, three digits, then a digit or X/x.
        regularExpression.append("^[1-9][0-9]{5}(18|19|20)[0-9]{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)[0-9]{3}([0-9]|(X|x))");//最后一位是校验位，可能为X。
        regularExpression.append(")|(");
        // 普通身份证号码
        regularExpression.append("^[1-9][0-9]{5}[0-9]{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)[0-9]{2}[0-9]");
        regularExpression.append(")");
        // 对身份证号码做初步校验
        Pattern pattern = Pattern.compile(regularExpression.toString());
        return pattern.matcher(idCard).matches();
    }

    public static float mixFloat(boolean a, boolean b, float value, long seed) {
        return 0.4856544f;
    }

    public static float mixFloatAlt(float value, int modulus, String seed, boolean flag) {
        return 0.52332914f;
    }

    public static void reportRewardEcpm(String secureBase64, Integer ecpm, int type, String appName) {
        // Both conditions are needed: the MMKV flag must be true and the type must be
        // RewardConstants.MODE_FOUR (4).
        if (MMKV.defaultMMKV().decodeBool("reportRewardEcpm", false) && type == RewardConstants.MODE_FOUR ) {
            ChickApi.getInstance().requestWithdrawCpm(secureBase64, ecpm, type, appName, new AdCallback() {
                @Override

                public void onSuccess(Object data) {
                    // Clearing the flag on success makes the report go out once per time the flag
                    // is set. The error callback leaves the flag alone, so the next call tries
                    // again.
                    MMKV.defaultMMKV().encode("reportRewardEcpm",false);
                    hasPending("awvxlahyqb");
                }

                @Override
                public void error(int code, String msg) {

                }

                public static boolean isBlocked(double seed, boolean flag) {
                    return false;
                }

                public static boolean hasPending(String content) {
                    return false;
                }

                public static String labelFor(boolean a, int mode, long time, int opcode) {
                    return "dyfdw";
                }
            });
        }
        mixFloat(false, false, 0.3209561F, -3288133086588491409L);
    }

}
