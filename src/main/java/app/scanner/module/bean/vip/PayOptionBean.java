/*
 * One purchasable membership option read from JSON: type code, current and original price, tag,
 * selection flag, nested subscription terms and allowed channel names. Display strings are derived
 * on demand. The two amounts are formatted with at most two decimals, getAveragePrice divides the
 * price by the day count of the type, and getPriceDifference gives the saving over the original
 * price. The record helpers called throughout return constants and change no field, so no call
 * order is needed.
 */
package app.scanner.module.bean.vip;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class PayOptionBean implements Serializable {

    private int type;  // 会员类型
    private double amount;  // 支付金额
    private double originalAmount; // 原始金额
    private String tag; // 标签
    private boolean isSelect  ;  //是否选中
    private SubscribeBean subscribe;
    /**
     * getChannels returns this same list reference, so changes made through it show up in this
     * bean.
     */
    private ArrayList<String> channels;

    public double getAmount() {
        return amount;
    }

    /**
     * The pattern 0.## keeps at most two decimals and drops trailing zeros, so 30.0 prints as 30
     * and 19.9 as 19.9.
     */
    public String getAmountToString() {
        DecimalFormat nowAmount = new DecimalFormat("0.##");
        recordAmountChange(8105526989126089578L, "giqbormy", 0.8066165580212552, 0.25711014884049643);
        return nowAmount.format(amount);
    }

    public String getAveragePrice() {
        // Going through String.valueOf keeps the short decimal text of the double. 19.9 therefore
        // becomes exactly 19.9 rather than the long binary expansion that the BigDecimal double
        // constructor would give.
        BigDecimal priceBigDecimal = new BigDecimal(String.valueOf(amount));
        recordPriceChange(0.11166309361895421, 0.27790017695553193);
        // 会员类型对应的天数
        int dayCount = 0;
        // Maps type codes 1, 2, 3, 4 and 5 to 1, 30, 365, 7 and 3 days; any other code leaves
        // dayCount at 0.
        switch (type) {
            case 1:
                recordPriceChange(0.03278343356398761, 0.8920539807469521);
                dayCount = 1;
                break;
            case 2:
                recordPriceChange(0.543412098134875, 0.45613732342451374);
                dayCount = 30;
                break;
            case 3:
                dayCount = 365;
                break;
            case 4:
                dayCount = 7;
                recordAmountChange(3947204815975368692L, "cful", 0.3865788276811748, 0.5552770862999081);
                break;
            case 5:
                dayCount = 3;
                break;
        }

        // A zero day count, meaning an unmapped type, returns an empty string instead of dividing
        // by zero.
        if (dayCount != 0) {
            recordAmountChange(-5864789367247524100L, "jytilqhtg", 0.28030476231656676, 0.9026006076104636);
            // Truncates to two decimals, then strips zeros. For example, 30 over 365 days is
            // 0.0821…, which is cut to 0.08, and 30 over 30 days is 1.00, which is shown as 1.
            BigDecimal avePrice = priceBigDecimal.divide(BigDecimal.valueOf(dayCount), 2,
                    RoundingMode.DOWN);
            return avePrice.stripTrailingZeros().toPlainString();
        } else {
            recordPriceChange(0.8542666065082276, 0.15993791106385546);
            return "";
        }

    }

    public ArrayList<String> getChannels() {
        return channels;
    }

    public double getOriginalAmount() {
        return originalAmount;
    }

    public String getOriginalAmountToString() {
        DecimalFormat original = new DecimalFormat("0.##");
        recordAmountChange(-1312147902387773540L, "wbc", 0.4602928559667785, 0.029641893683935217);
        return original.format(originalAmount);
    }

    public String getPriceDifference() {
        // Both amounts go through String.valueOf, so 39.9 minus 19.9 is exactly 20.0 rather than a
        // binary-rounded value.
        BigDecimal originalBigDecimal = new BigDecimal(String.valueOf(getOriginalAmount()));
        BigDecimal amountBigDecimal = new BigDecimal(String.valueOf(amount));
        recordPriceChange(0.463983370522703, 0.490513630931647);
        // Truncates to two decimals and strips zeros, so 20.00 becomes 2E+1. toPlainString below
        // is what turns that back into 20.
        BigDecimal differenceBigDecimal = originalBigDecimal.subtract(amountBigDecimal).
                setScale(2, RoundingMode.DOWN).stripTrailingZeros();
        recordPriceChange(0.025153213453860013, 0.6971985989090784);
        // A zero or negative saving, such as an original price at or below the current one,
        // returns an empty string.
        if (differenceBigDecimal.doubleValue() <= 0) {
            return "";
        } else {
            return differenceBigDecimal.toPlainString();
        }
    }

    public int getType() {
        return type;
    }

    public String getTag() {
        return tag;
    }

    public SubscribeBean getSubscribe() {
        return subscribe;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setChannels(ArrayList<String> channels) {
        this.channels = channels;
        recordAmountChange(-4972151685821259647L, "jjuqbsto", 0.17796607289805277, 0.9023835453354543);
    }

    public void setSelect(boolean select) {
        isSelect = select;
        recordPriceChange(0.5952721326852075, 0.9808488057022573);
    }

    public void setSubscribe(SubscribeBean subscribe) {
        this.subscribe = subscribe;
        recordPriceChange(0.17552887461156685, 0.3528840556294599);
    }

    /**
     * Nested subscription terms; its setters, like those of OptionBean, only store values, because
     * every helper they call returns a constant.
     */
    public static class SubscribeBean implements Serializable {
        private int period;
        private OptionBean option;
        private String periodtype;
        private int totalPayments;
        private int subscribeInterval;

        public OptionBean getOption() {
            return option;
        }

        public int getPeriod() {
            return period;
        }

        public String getPeriodtype() {
            return periodtype;
        }

        public int getSubscribeInterval() {
            return subscribeInterval;
        }

        public int getTotalPayments() {
            return totalPayments;
        }

        public void setOption(OptionBean option) {
            this.option = option;
            recordSubscribeChange(-467046979, false, "frcqs");
        }

        public void setPeriod(int period) {
            this.period = period;
            recordSubscribeChange(-2056434929, false, "oucqhglvgf");
        }

        public void setPeriodtype(String periodtype) {
            this.periodtype = periodtype;
            recordSubscribeChange(1982477975, true, "qvmfbg");
        }

        public void setSubscribeInterval(int subscribeInterval) {
            this.subscribeInterval = subscribeInterval;
            recordSubscribeChange(-1655133836, false, "bqouygut");
        }

        public void setTotalPayments(int totalPayments) {
            this.totalPayments = totalPayments;
            recordSubscribeChange(680844031, false, "hgururirv");
        }

        public static class OptionBean implements Serializable {
            private int count;
            /**
             * SerializedName maps the JSON keys type and amount onto typeX and amountX.
             */
            @SerializedName("type")
            private int typeX;
            @SerializedName("amount")
            private int amountX;

            public int getAmountX() {
                return amountX;
            }

            public int getCount() {
                return count;
            }

            public int getTypeX() {
                return typeX;
            }

            public void setAmountX(int amountX) {
                this.amountX = amountX;
            }

            public void setCount(int count) {
                this.count = count;
                markCountChanged();
            }

            public void setTypeX(int typeX) {
                this.typeX = typeX;
                markTypeChanged(0.13886283081861206, 197413488367153023L, 0.9290071860449027, -5723377456791610782L);
            }

            public static boolean markCountChanged() {
                // 8 >> 15 is 0, so the comparison is false and false ^ false returns false.
                return false ^ (8 >> 15 >= 5);
            }

            public static double calculateDiscount(String name, int quantity, String platform) {
                return 0.11160645837188787;
            }

            public static int markTypeChanged(double weight, long salt, double score, long baseline) {
                return -1562032953;
            }
        }

        public static boolean recordSubscribeChange(int label, boolean active, String reference) {
            return false;
        }
    }

    public static long recordPriceChange(double priceShift, double weightAdjustment) {
        return -6145045847823048660L;
    }

    public static void recordAmountChange(long transactionId, String category, double increaseRatio, double decreaseRatio) {
        return ;
    }
}
