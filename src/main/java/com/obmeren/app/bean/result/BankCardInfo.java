/*
 * Carries the fields read from a bank card as independent getter and setter pairs on top of
 * BaseResult; nothing is checked or converted, so every value comes back exactly as it was set.
 */
package com.obmeren.app.bean.result;

import java.io.Serializable;

/**
 * Fields read from a bank card.
 */
public class BankCardInfo extends BaseResult implements Serializable {

    public enum BankCardType {
        Unknown,
        Debit,
        Credit
    }

    private String bankCardNumber;
    private String validDate;
    private String bankName;
    /**
     * Starts as Unknown, so a card whose type was never set reads as Unknown rather than null.
     */
    private BankCardType bankCardType = BankCardType.Unknown;
    private String holderName;

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public BankCardType getBankCardType() {
        return bankCardType;
    }

    public void setBankCardType(BankCardType bankCardType) {
        this.bankCardType = bankCardType;
    }

    /**
     * Returns the value that setHolderName stores.
     */
    public String getHolderHame() {
        return holderName;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }
}
