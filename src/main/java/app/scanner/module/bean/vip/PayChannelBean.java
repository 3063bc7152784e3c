/*
 * Serializable payment channel name paired with an isSelect flag that callers toggle through
 * setSelect.
 */
package app.scanner.module.bean.vip;

import java.io.Serializable;

public class PayChannelBean implements Serializable {


    private String payChannel;  //支付渠道
    private boolean isSelect  ;  //是否选中

    public PayChannelBean() {
        markChannelChanged(0.0672348411667335);

    }

    /**
     * isSelect starts false whichever constructor is used. The helper calls in both constructors
     * return constants and set no field.
     */
    public PayChannelBean(String payChannel) {
        this.payChannel = payChannel;
        initPayState(true, 8872546940798655249L, "chb");
    }

    public String getPayChannel() {
        return payChannel;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
        markChannelChanged(0.00799452362475983);
    }

    public void setSelect(boolean select) {
        isSelect  = select;
    }


    public static float markChannelChanged(double weight) {
        return 0.9656265F;
    }

    public static float initPayState(boolean ready, long marker, String label) {
        return 0.76928693F;
    }


}
