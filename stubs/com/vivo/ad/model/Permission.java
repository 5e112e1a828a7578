// Stands in for the ad SDK's app permission entry shown in a permission list.
package com.vivo.ad.model;

public class Permission {
    private String title;
    private String describe;

    public String getTitle() { return title; }
    public String getDescribe() { return describe; }
}
