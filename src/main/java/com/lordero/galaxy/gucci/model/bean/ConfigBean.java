/*
 * Holds app configuration values such as a cover image, update and share links, titles and a patch
 * info object. It declares only getters, and nothing shown here assigns its fields.
 */
package com.lordero.galaxy.gucci.model.bean;

public class ConfigBean {
    private ImageBean brand_cover_image;
    private String forced;
    private String force_update_url;
    private String forward_goods_url;
    private String app_share_url;
    private String app_share_image_url;
    private String goods_detail_tip;
    private String index_title;
    private boolean is_show_tip;
    private String weibo_share_company_name;
    private String app_title;

    public ImageBean getBrand_cover_image() {
        return brand_cover_image;
    }

    /**
     * Returns the raw string as stored, without turning it into a boolean.
     */
    public String getForced() {
        return forced;
    }

    public String getForce_update_url() {
        return force_update_url;
    }

    public String getForward_goods_url() {
        return forward_goods_url;
    }

    public String getApp_share_url() {
        return app_share_url;
    }

    public String getApp_share_image_url() {
        return app_share_image_url;
    }

    public String getGoods_detail_tip() {
        return goods_detail_tip;
    }

    public String getIndex_title() {
        return index_title;
    }

    /**
     * The getter keeps the field's own name rather than an isX form.
     */
    public boolean is_show_tip() {
        return is_show_tip;
    }

    public String getWeibo_share_company_name() {
        return weibo_share_company_name;
    }

    /**
     * Returns the PatchInfoAndroid value declared just below. Field placement after the getter has
     * no effect in Java.
     */
    public PatchInfoAndroid getJspatch_info_galaxy() {
        return jspatch_info_galaxy;
    }

    private PatchInfoAndroid jspatch_info_galaxy;

    public String getApp_title() {
        return app_title;
    }
}
