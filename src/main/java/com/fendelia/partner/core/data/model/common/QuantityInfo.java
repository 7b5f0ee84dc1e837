/*
 * Holds an amount with its unit as a serializable pair. Because amount is typed Number, it can
 * carry an Integer, a Long or a Double, and both fields stay null until set.
 */
package com.fendelia.partner.core.data.model.common;

import java.io.Serializable;

public class QuantityInfo implements Serializable {
    public Number amount;
    public String unit;

    public Number getAmount() {
        return amount;
    }

    public String getUnit() {
        return unit;
    }

    public void setAmount(Number value) {
        this.amount = value;
    }

    public void setUnit(String value) {
        this.unit = value;
    }
}
