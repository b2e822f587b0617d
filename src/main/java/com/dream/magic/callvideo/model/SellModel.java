/*
 * Gson-mapped product record. Each @SerializedName matches its JSON key to the field of the same
 * name. All values are strings except hot_product, and the class has no accessors.
 */
package com.dream.magic.callvideo.model;

import com.google.gson.annotations.SerializedName;

public final class SellModel {
    @SerializedName("_id")
    private String _id;

    @SerializedName("bought_product")
    private String bought_product;

    @SerializedName("cost_product")
    private String cost_product;

    @SerializedName("create_at")
    private String create_at;

    @SerializedName("discount")
    private String discount;

    /**
     * This is the only boolean in the record; a missing JSON key leaves it false.
     */
    @SerializedName("hot_product")
    private boolean hot_product;

    @SerializedName("image_product")
    private String image_product;

    @SerializedName("link_product")
    private String link_product;

    @SerializedName("name_product")
    private String name_product;

    @SerializedName("price_product")
    private String price_product;



}
