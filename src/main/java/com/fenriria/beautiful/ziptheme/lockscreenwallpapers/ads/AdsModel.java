/*
 * Gson-mapped record of one ad unit: a name, an id and an order, read from the JSON keys
 * unit_name, unit_id and unit_order.
 */
package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads;

import com.google.gson.annotations.SerializedName;

public class AdsModel {
    @SerializedName("unit_name")
    String name;

    @SerializedName("unit_id")
    String ads_id;

    @SerializedName("unit_order")
    int order;

    /**
     * Arguments come in the order order, name, id, which differs from the order of the fields.
     */
    public AdsModel(int order,String name, String ads_id) {
        this.order = order;
        this.name = name;
        this.ads_id = ads_id;
    }

    public String getAds_id() {
        return ads_id;
    }

    public int getOrder() {
        return order;
    }

    public String getName() {
        return name;
    }

    public void setAds_id(String ads_id) {
        this.ads_id = ads_id;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setName(String name) {
        this.name = name;
    }
}
