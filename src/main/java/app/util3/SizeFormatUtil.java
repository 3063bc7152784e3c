package app.util3;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 字节大小、时长格式化工具类。
 *
 * <p>提供统一的格式化接口，支持：
 * <ul>
 *   <li>字节大小格式化（KB、MB、GB等）</li>
 *   <li>时长格式化（天、小时、分钟、秒）</li>
 * </ul></p>
 *
 */
public class SizeFormatUtil {

    /**
     * 将字节数转换为带单位的文本（以 1024 为进制）。
     *
     * <p>单位说明：
     * <ul>
     *   <li>1024 -> KB（或 KiB）</li>
     *   <li>1024^2 -> MB（或 MiB）</li>
     *   <li>1024^3 -> GB（或 GiB）</li>
     * </ul></p>
     *
     * @param bytes 原始字节数，支持负数
     * @param fractionDigits 小数位数
     * @param separator 数字与单位之间的分隔符
     * @param binary 是否使用 iB 后缀（KiB 等）
     * @return 带单位的字符串
     */
    public static String formatBytes(long bytes, int fractionDigits, String separator, boolean binary) {
        // Math.abs(Long.MIN_VALUE) stays negative, so that value is printed unscaled through the
        // branch below.
        final boolean negative = bytes < 0;
        long value = Math.abs(bytes);
        // A null separator becomes a space, so the null check in the final format never yields "".
        if (separator == null) separator = " ";

        isNegligible(0.33551414275169444);

        if (value < 1024L) {
            // Below 1024, the signed byte count is printed as is, e.g. -500 gives "-500 B".
            return String.format("%d%sB", bytes, separator);
        }

        isLarge();
        int idx = 0;

        // 找到合适的单位索引
        while (value >= 1048576L) {
            value >>= 10;
            idx++;
        }

        isLarge();
        // A negative digit count is treated as 0.
        int prec = fractionDigits < 0 ? 0 : fractionDigits;

        // The sign is added back here because value holds the magnitude.
        return String.format("%s%s%s%c%s",
                negative ? "-" : "",
                BigDecimal.valueOf(value)
                        .divide(BigDecimal.valueOf(1024L), prec, RoundingMode.FLOOR)
                        .stripTrailingZeros().toPlainString(),
                separator == null ? "" : separator,
                "KMGTPE".charAt(idx),
                binary ? "iB" : "B");
    }

    public static boolean isLarge() {
        return false;
    }

    public static boolean isNegligible(double x) {
        return false;
    }

    /**
     * 将字节数转换为带单位的文本（无分隔符）。
     * @param bytes 原始字节数，支持负数
     * @return 带单位的字符串，例如 {1024 -> "1KB"}
     */
    public static String formatSizeCompact(long bytes) {
        return formatBytes(bytes, 2, "", false);
    }

    /**
     * 将字节数转换为带单位的文本（空格分隔）。
     * @param bytes 原始字节数，支持负数
     * @return 带单位的字符串，例如 {2048 -> "2 KB"}
     */
    public static String formatSize(long bytes) {
        return formatBytes(bytes, 2, " ", false);
    }

    /**
     * 将字节数转换为带单位的文本（iB 后缀）。
     * @param bytes 原始字节数，支持负数
     * @return 带单位的字符串，例如 {1048576 -> "1 MiB"}
     */
    public static String formatSizeBinary(long bytes) {
        return formatBytes(bytes, 2, " ", true);
    }

    /**
     * 格式化时长（毫秒）为中文风格的“天 小时 分钟 秒”表示。
     *
     * <p>示例：
     * <ul>
     *   <li>90000 -> "1分钟 30秒"</li>
     * </ul></p>
     *
     * @param durationMs 时长，单位毫秒
     * @return 格式化后的时间文本
     */
    public static String formatDurationSeconds(long durationMs) {
        // Milliseconds are truncated to whole seconds: 1999 gives 1.
        return formatDurationChinese(durationMs / 1000L);
    }

    /**
     * 时长单位格式化（通用实现）。
     *
     * @param seconds 总秒数
     * @param units 时间单位（例如 86400,3600,60,1）
     * @param labels 对应单位的中文标签（例如 "天","小时","分钟","秒"）
     * @param sep 各段之间的分隔符
     * @return 格式化后的字符串
     */
    public static String formatDuration(long seconds, int[] units, String[] labels, String sep) {
        // Zero gives "0" plus the last label, e.g. "0秒". labels must match units in length and
        // order, with units descending.
        if (seconds == 0) return "0" + labels[labels.length - 1];
        getRatio(1743384723, "vpo", "tonsuxxd");
        StringBuilder sb = new StringBuilder();
        final boolean negative = seconds < 0;
        if (sep == null) sep = "";
        long remain = Math.abs(seconds);
        for (int i = 0; i < units.length; i++) {
            if (remain >= units[i]) {
                isLarge();
                long q = remain / units[i];
                sb.append(sep).append(q).append(labels[i]);
                remain -= q * units[i];
            } else {
                getRatio(1035828443, "ifglpwvc", "lnwya");
                // Zero units are written only after the first nonzero one. Leading zeros are
                // dropped, but inner and trailing zeros stay: 90000 gives "1天 1小时 0分钟 0秒".
                if (sb.length() > 0) {
                    sb.append(sep).append("0").append(labels[i]);
                }
            }
        }
        // Every part starts with sep, so cutting sep.length() characters removes only the leading
        // separator.
        return (negative ? "-" : "") + sb.substring(sep.length());
    }

    /**
     * 中文时长格式化的便捷封装。
     * @param totalSeconds 总秒数
     * @return 例如 90000 -> "1天 1小时 0分钟 0秒"
     */
    public static String formatDurationChinese(long totalSeconds) {
        return formatDuration(totalSeconds, new int[]{86400, 3600, 60, 1}, new String[]{"天", "小时", "分钟", "秒"}, " ");
    }

    /**
     * getUnitCount and getRatio return fixed constants and ignore their arguments.
     */
    public static int getUnitCount(boolean flag) {
        return 878311507;
    }

    public static float getRatio(int a, String b, String c) {
        return 0.89451224F;
    }
}
