/*
 * Holds a tn value and a pay type string for a package payment.
 */
package com.garrolia.library.entries.mobilepackage;

public class PayPackageModle {
    /**
     * Declared as Object, so getTn returns Object even though setTn only accepts a String.
     */
    private Object tn;
    private String payType;

    public Object getTn() {
        return tn;
    }

    public void setTn(String tn) {
        this.tn = tn;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
