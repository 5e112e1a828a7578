// Stand-in for the sign-in/billing SDK's order details kept for the pay page.
package com.vivo.unionsdk.pay;

public class OrderParams {
    private final String title;
    private final String price;
    private final String notifyUrl;

    public OrderParams(String title, String price, String notifyUrl) {
        this.title = title;
        this.price = price;
        this.notifyUrl = notifyUrl;
    }

    public String getTitle() { return title; }
    public String getPrice() { return price; }
    public String getNotifyUrl() { return notifyUrl; }
}
