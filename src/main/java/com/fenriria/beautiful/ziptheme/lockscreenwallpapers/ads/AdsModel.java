package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one ad unit. The JSON keys differ from the field names.
 */
public class AdsModel {
    @SerializedName("unit_name")
    String name;

    @SerializedName("unit_id")
    String ads_id;

    /**
     * id holds the JSON "unit_order" value. The ad unit id itself is ads_id.
     */
    @SerializedName("unit_order")
    int id;

    public AdsModel(int id,String name, String ads_id) {
        this.id = id;
        this.name = name;
        this.ads_id = ads_id;
    }

    public String getAds_id() {
        return ads_id;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setAds_id(String ads_id) {
        this.ads_id = ads_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
