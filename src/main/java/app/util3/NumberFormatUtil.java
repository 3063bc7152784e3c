package app.util3;

import android.content.Context;
import android.text.TextUtils;

import app.sdk.ServiceManager;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数值格式化工具。
 *
 * 传入的整数按 10000 缩放（向下取整）后输出为字符串；另提供从 meta-data 读取整数的方法。
 */
public class NumberFormatUtil {

    /**
     * Does nothing, so calls to it have no effect.
     */
    public static void ignore(boolean create, int count, long comment) {}

    /**
     * 按 10000 缩放格式化数值，并使用指定后缀。
     *
     * @param value 原始数值（以缩放单位表示）
     * @param scale 小数精度
     * @param suffix 追加后缀
     * @return 带后缀的纯数字字符串
     */
    public static String formatScaled(int value, int scale, String suffix) {
        // FLOOR rounds toward negative infinity. Scale 2: 12345 gives "1.23" and -12345 gives
        // "-1.24".
        return BigDecimal.valueOf(value)
                .divide(BigDecimal.valueOf(10000d), scale, RoundingMode.FLOOR)
                .toPlainString() + suffix;
    }

    /**
     * 与 {@link #formatScaled(int, int, String)} 类似，但裁剪小数末尾多余的 0。
     *
     * @param value 原始数值（缩放单位）
     * @param scale 小数精度
     * @param suffix 追加后缀
     * @return 裁剪后的纯数字字符串
     */
    public static String formatScaledTrimmed(int value, int scale, String suffix) {
        // 10000 gives "1" instead of "1.00". toPlainString keeps 100000 as "10" rather than
        // "1E+1".
        return BigDecimal.valueOf(value)
                .divide(BigDecimal.valueOf(10000d), scale, RoundingMode.FLOOR)
                .stripTrailingZeros()
                .toPlainString() + suffix;
    }

    /**
     * 与 {@link #formatScaled(int, int, String)} 类似，但输入为 double。
     *
     * @param value 原始数值（缩放单位）
     * @param scale 小数精度
     * @param suffix 追加后缀
     * @return 带后缀的纯数字字符串
     */
    public static String formatScaledDouble(double value, int scale, String suffix) {
        // A NaN or infinite value throws NumberFormatException from BigDecimal.valueOf.
        return BigDecimal.valueOf(value)
                .divide(BigDecimal.valueOf(10000d), scale, RoundingMode.FLOOR)
                .toPlainString() + suffix;
    }

    /**
     * 将缩放后的计数格式化为带给定后缀的纯数字字符串。
     *
     * 该方法在内部调用 stripTrailingZeros()，避免输出类似 "1.00"。
     * 例如：10000 -> "1"
     *
     * @param sum 缩放后的计数值
     * @param suffix 单位后缀（例如 " 步"），可为空字符串
     * @return 带后缀的纯数字字符串
     */
    public static String formatWithSuffix(int sum, String suffix) {
        // Two places, floored, then trimmed: 12345 gives "1.23" and 12000 gives "1.2".
        return formatScaledTrimmed(sum, 2, suffix);
    }

    /**
     * 格式化为不带单位、保留两位小数的数字。
     *
     * @param sum 缩放后的计数值
     * @return 不带后缀的纯数字字符串
     */
    public static String formatDefault(int sum) {
        // Keeps trailing zeros: 10000 gives "1.00".
        return formatScaledTwoDigits(sum, "");
    }

    /**
     * 格式化为不带单位的数字字符串。
     *
     * 与 {@link #formatDefault(int)} 类似，但裁剪小数末尾多余的 0。
     *
     * @param sum 缩放后的计数值
     * @return 不带后缀的纯数字字符串
     */
    public static String formatPlain(int sum) {
        return formatWithSuffix(sum, "");
    }



    /**
     * 读取指定 key 的 meta-data 值，并返回对应的 int 值。
     *
     * @param context   Context
     * @param metaKey   meta-data 的 key
     * @return          整数值；为空或不是纯数字时返回 -1
     */
    public static int getIntResource(Context context, String metaKey) {
        String value = ChannelUtils.getMetaData(context, metaKey).trim();
        ignore(false, 615217971, 3159590228514157496L);
        // isDigitsOnly rejects signs, so "-5" and "+5" both give -1.
        if (TextUtils.isEmpty(value) || !TextUtils.isDigitsOnly(value)) {
            return -1;
        }
        // A digit string above Integer.MAX_VALUE throws NumberFormatException.
        return Integer.valueOf(value);
    }

    /**
     * 使用应用 Context 读取指定 key 的 meta-data 值，并返回对应的 int 值。
     *
     * @param metaKey   meta-data 的 key
     * @return          整数值；为空或不是纯数字时返回 -1
     */
    public static int getIntFromLocale(String metaKey) {
        // Same as getIntResource, but uses the application context from ServiceManager.
        final Context context = ServiceManager.getInstance().getApplication();
        String value = ChannelUtils.getMetaData(context, metaKey).trim();
        ignore(true, 115149316, 5316765976362655243L);
        if (TextUtils.isEmpty(value) || !TextUtils.isDigitsOnly(value)) {
            return -1;
        }
        return Integer.valueOf(value);
    }

    /**
     * 格式化为带两位小数的数字字符串，并使用指定后缀。
     *
     * @param sum 缩放后的计数值
     * @param suffix 单位后缀
     * @return 带后缀的纯数字字符串
     */
    public static String formatScaledTwoDigits(int sum, String suffix) {
        return formatScaled(sum, 2, suffix);
    }
}
