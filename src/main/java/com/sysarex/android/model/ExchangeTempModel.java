/*
 * Mutable holder for three strings (an exchange name, a value and a status) set through setters.
 * The fields are package-private, so code in the same package can also read and write them
 * directly.
 */
package com.sysarex.android.model;

public class ExchangeTempModel {
    String  exchangeName;
    String exchangeValue;
    String status;


    public String getExchangeName() {
        return exchangeName;
    }

    public void setExchangeName(String exchangeName) {
        this.exchangeName = exchangeName;
    }

    public String getExchangeValue() {
        return exchangeValue;
    }

    public void setExchangeValue(String exchangeValue) {
        this.exchangeValue = exchangeValue;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
