/*
 * Reports analytics events to Umeng through MobclickAgent with the application context, and holds
 * the event id strings passed to it.
 */
package com.lordero.galaxy.gucci.util;

import com.lordero.galaxy.gucci.activity.OFashionGalaxyApplication;
import com.umeng.analytics.MobclickAgent;

public class UmengUtil {

    /**
     * Sends one event whose id is the given string. The constants below are such ids, grouped by
     * launch, sharing, device check and per-screen Galaxy navigation.
     */
    public static void OnUmengEvent(String value){
        MobclickAgent.onEvent(OFashionGalaxyApplication.getInstance(),value);
    }

    // 启动统计
    public static final String COLD_START = "cold_start";
    public static final String PUSH_START = "push_start";

    public static final String SHARE_WECHAT_FRIENDS = "share_wechat_friends";
    public static final String SHARE_WECHAT_FRIEND_CIRCLE = "share_wechat_friend_circle";
    public static final String SHARE_SINA = "share_to_sina";

    public static final String INVALID_DEVICE = "invalid_device";

    // Galaxy统计
    // 1首页
    public static final String GALAXY_OPEN_BRAND_STORY_FROM_MAIN_HOME = "galaxy_open_brand_story_from_main_home";
    public static final String GALAXY_OPEN_GOODS_LIST_FROM_MAIN_HOME = "galaxy_open_goods_list_from_main_home";
    public static final String GALAXY_OPEN_GOODS_DETAIL_FROM_MAIN_HOME = "galaxy_open_goods_detail_from_main_home";

    // 2商品列表
    public static final String GALAXY_OPEN_GOODS_DETAIL_FROM_GOODS_LIST = "galaxy_open_goods_detail_from_goods_list";
    // 3搜索
    public static final String GALAXY_OPEN_SEARCH_FROM_GOODS_LIST = "galaxy_open_search_from_goods_list";
    // 4详情
    public static final String GALAXY_OPEN_SHARE_FROM_GOODS_DETAIL = "galaxy_open_share_from_goods_detail";
    public static final String GALAXY_OPEN_OFASHION_APP_BUTTON_CLICK_IN_GOODS_DETAIL = "galaxy_open_ofashion_app_button_click_in_goods_detail";
}
