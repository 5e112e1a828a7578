// Stand-in for the sign-in/billing SDK's order result.
package com.vivo.unionsdk.open;

public class OrderResultInfo {
    private String transNo;
    private String cpOrderNumber;
    private String productPrice;
    private int resultCode;

    public static OrderResultInfo fromOrderResultInfo(VivoPayInfo payInfo) {
        Builder builder = new Builder();
        if (payInfo != null) {
            builder.transNo(payInfo.getTransNo()).cpOrderNumber(payInfo.getCpOrderNo()).productPrice(payInfo.getOrderAmount());
        }
        return builder.build();
    }

    public String getTransNo() {
        return transNo;
    }

    public String getCpOrderNumber() {
        return cpOrderNumber;
    }

    public int getResultCode() {
        return resultCode;
    }

    @Override
    public String toString() {
        return "OrderResultInfo{transNo=" + transNo + ", cpOrderNumber=" + cpOrderNumber + ", productPrice=" + productPrice + ", resultCode=" + resultCode + "}";
    }

    public static class Builder {
        private final OrderResultInfo info = new OrderResultInfo();

        public Builder transNo(String v) {
            info.transNo = v;
            return this;
        }

        public Builder cpOrderNumber(String v) {
            info.cpOrderNumber = v;
            return this;
        }

        public Builder productPrice(String v) {
            info.productPrice = v;
            return this;
        }

        public Builder resultCode(int v) {
            info.resultCode = v;
            return this;
        }

        public OrderResultInfo build() {
            return info;
        }
    }
}
