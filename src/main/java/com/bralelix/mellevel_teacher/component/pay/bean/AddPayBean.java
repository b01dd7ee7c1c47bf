package com.bralelix.mellevel_teacher.component.pay.bean;

/**
 * The add-payment form: what it is for and the amount.
 */
public class AddPayBean {
    private String content;
    private String price;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
