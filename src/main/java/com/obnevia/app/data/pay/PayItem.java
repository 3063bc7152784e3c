package com.obnevia.app.data.pay;

/**
 * A pay channel offered on the member page (PayHandler.Keys) and whether the user picked it.
 */
public class PayItem {
    private String payChannel;
    private boolean select;

    public PayItem() {
    }

    public PayItem(String payChannel, boolean select) {
        this.payChannel = payChannel;
        this.select = select;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
