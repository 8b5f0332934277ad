/*
 * Wraps one private SharedPreferences file, "galaxy_common", behind a lazily created singleton and
 * offers typed add, get and remove calls keyed by string constants. Most writes use apply, which
 * updates memory at once and saves in the background; clear, and remove with commitNow, use commit
 * to write synchronously. Every accessor guards against an empty key: getters return their
 * default, and setters either log an error or, for strings, do nothing. The app config and the
 * goods sort order are stored as Gson JSON strings and parsed back on read.
 */
package com.lordero.galaxy.gucci.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lordero.galaxy.gucci.activity.OFashionGalaxyApplication;
import com.lordero.galaxy.gucci.model.bean.ConfigBean;
import com.lordero.galaxy.gucci.model.bean.GoodsConfigureOrder;
import com.lordero.galaxy.gucci.model.bean.GoodsData;

import hugo.weaving.DebugLog;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.apache.http.util.TextUtils;

public class PrefUtil {
    /**
     * Assigned once in the private constructor, so every method works on the same preference file.
     */
    private SharedPreferences sharedPreferences = null;

    /**
     * Both markAsValidAddress and isValidDevice use this one entry, even though the key name and
     * the method names differ.
     */
    private static final String VALID_ADDRESS = "valid_address";
    private static final String SHORT_CUT_ADDED = "addShortcut";

    private static final String PRODUCT_CONFIG_PRICE = "product_config_price";
    private static final String PRODUCT_CONFIG_BRAND = "product_config_brand";
    private static final String PRODUCT_CONFIG_GENDER = "product_config_gender";
    private static final String PRODUCT_CONFIG_CATEGORY = "product_config_category";
    private static final String IS_PRODUCT_CONFIG_READY = "is_product_config_ready";
    /**
     * Holds the JSON list written by saveGoodsOrder and parsed by getSortOrderList.
     */
    private static final String PRODUCT_CONFIG_SORT_ORDER = "product_config_sort_order";
    private static final String PRODUCT_CONFIG_LEVEL_TYPE = "product_config_level_type";

    private static final String HOT_WORDS = "hot_words";
    private static final String HOT_SELLER = "hot_seller";
    private static final String IS_RECEIVE_NOTIFICATION = "is_receive_notification";
    private static final String LAST_UPDATE_TIME_FOR_NEWEST_MESSAGE_LIST = "last_update_time_message_list";
    private static final String LAST_UPDATE_TIME_FOR_MESSAGE = "last_update_time";
    private static final String LAST_UPDATE_TIME_FOR_SELLER_TYPE = "last_update_time_seller_type";
    private static final String AVATAR_URL = "avatar_url";
    private static final String SELLER_TYPE = "seller_type";
    private static final String FIRST_OPEN_MAIN_SQUARE = "first_open_main_square";
    private static final String FIRST_OPEN_MAIN_ME = "first_open_main_me";

    /**
     * 私信自动回复消息 内容
     */
    private static final String PRIVATE_AUTO_HINT_MSG = "private_auto_hint_msg";
    /**
     * 私信自动回复消息 时间
     */
    private static final String PRIVATE_AUTO_HINT_MSG_TIME = "private_auto_hint_msg_time";

    /**
     * Each DEFAULT_* message key has a matching *_TIME key, so a message and its time are kept as
     * two separate entries.
     */
    public final static String DEFAULT_OFASHION_MESSAGE = "default_ofashion_message";
    public final static String DEFAULT_OFASHION_MESSAGE_TIME = "default_ofashion_message_time";

    public final static String DEFAULT_GOODS_MESSAGE = "default_goods_message";
    public final static String DEFAULT_GOODS_MESSAGE_TIME = "default_goods_message_time";

    public final static String DEFAULT_TRADE_MESSAGE = "default_trade_message";
    public final static String DEFAULT_TRADE_MESSAGE_TIME = "default_trade_message_time";

    public final static String DEFAULT_SYSTEM_MESSAGE = "default_system_message";
    public final static String DEFAULT_SYSTEM_MESSAGE_TIME = "default_system_message_time";


    public final static String HAS_TRADE_MESSAGE = "has_trade_message";
    public final static String USER_NEWEST_MESSAGE_LIST = "default_message_list";

    public final static String HAS_SYSTEM_MESSAGE = "has_system_message";
    public final static String HAS_GOODS_MESSAGE = "has_goods_message";


    public final static String HAS_ACTIVITY_NOTICE = "has_activity_notice";
    public final static String HAS_OFASHION_MESSAGE = "has_ofashion_message";
    public final static String HAS_OFASHION_OFFICIAL_MESSAGE = "has_ofashion_official_message";

    public final static String IS_FIRST_DETAIL_GOODS = "isFirstDetailGoods";
    public final static String IS_FIRST_BUY_PURCHASING = "isFirstBuyPusrchasing";
    public final static String IS_FIRST_COLLECTION_GOODS = "isFirstCollectionGoods";

    public static final String SELLER_IDS = "sellerIds";

    private static final String EM_CONVERSATION_HISTORY_LOADED = "em_conversation_history_loaded";
    private static final String NEED_TO_LOADED_CONVERSATION_LIST = "need_to_loaded_conversation_list";
    private static final String LAST_TIME_STAMP_PRIVATE_CONVERSATION_HISTORY = "last_time_stamp_private_conversation_history";
    public static final String HISTORY = "history:";
    public final static String IS_FIRST_OPEN_SPECIAL = "is_first_open_special";
    public final static String PUSH_INFO_UID = "push_info_uid";

    public final static String CONFIG_DATA = "config_data";
    private static final String DEFAULT_ADDRESS = "default_address";

    private static final String LAST_APP_VERSION_CODE = "last_app_version_code";

    private static final String LAST_TIME_SINGLE_CHAT = "last_time_single_chat";
    private static final String LAST_TIME_SINGLE_COUNT = "last_time_single_count";
    private static final String NEED_TO_RETRIEVE_EM_CONVERSATION_SUMMARY = "need_to_retrieve_em_conversation";
    public static final String AD_INFO = "ad_info";
    private static final String WISH_LIST_REMINDER = "wish_list_reminder";
    public final static String HOT_CONFIG_DATA = "hot_config_data";
    private static final String PAY_CHANNEL = "pay_channel";

    /**
     * Runs on the first getInstance call, so OFashionGalaxyApplication.getInstance() must already
     * return the live application by then.
     */
    private PrefUtil() {
        sharedPreferences = OFashionGalaxyApplication.getInstance().getSharedPreferences(
                "galaxy_common", Context.MODE_PRIVATE);
    }

    /**
     * The holder class is initialized on first access, so the preference file is opened once per
     * process, on first use.
     */
    public static PrefUtil getInstance() {
        return SharedPreUtilSingletonHolder.instance;
    }

    public boolean isShortCutAdded() {
        return getBoolean(SHORT_CUT_ADDED);
    }

    /**
     * Once set, isShortCutAdded returns true until the key is removed or clear runs.
     */
    public void markShortCutAdded() {
        add(SHORT_CUT_ADDED, true);
    }

    public void markAsValidAddress() {
        add(VALID_ADDRESS, true);
    }

    public boolean isValidDevice() {
        return getBoolean(VALID_ADDRESS);
    }

    public void setPushId(String id) {
        add(PUSH_INFO_UID, id);
    }

    public String getPushInfoUid() {
        return get(PUSH_INFO_UID);
    }

    /**
     * Serializes the whole bean to JSON and overwrites any earlier config under CONFIG_DATA.
     */
    @DebugLog
    public void storeConfig(ConfigBean body) {
        Gson gson = new Gson();
        String str = gson.toJson(body);
        add(CONFIG_DATA, str);
    }

    /**
     * Returns null when nothing is stored. The literal text "null", which Gson writes for a null
     * bean, is turned into an empty string that Gson parses to null. Malformed JSON is caught and
     * printed, which also leaves null.
     */
    public ConfigBean getConfig() {
        ConfigBean data = null;
        String str = get(CONFIG_DATA);

        if (!TextUtils.isEmpty(str)) {
            try {
                Gson gson = new Gson();
                String json = "null".equals(str) ? "" : str;
                data = gson.fromJson(json, ConfigBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return data;
    }

    /**
     * Unlike the int, long and boolean overloads, an empty key is dropped without logging. A null
     * value given to putString works like removing the key.
     */
    public void add(String key, String value) {
        if (!android.text.TextUtils.isEmpty(key)) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(key, value);
            editor.apply();
        }
    }

    /**
     * Returns null if the key is missing or empty.
     */
    public String get(String key) {
        return get(key, null);
    }

    public String get(String key, String defaultValue) {
        if (!android.text.TextUtils.isEmpty(key)) {
            return sharedPreferences.getString(key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    public void add(String key, int value) {
        if (android.text.TextUtils.isEmpty(key)) {
            Log.e("UtilSharedPre", ":::add: key should not be empty");
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void add(String key, long value) {
        if (android.text.TextUtils.isEmpty(key)) {
            Log.e("UtilSharedPre", ":::add: key should not be empty");
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * Missing keys and empty keys both give 0, so a stored 0 cannot be told apart from no entry.
     * Use the two-argument form with a sentinel when that matters.
     */
    public int getInt(String key) {
        if (!android.text.TextUtils.isEmpty(key)) {
            return sharedPreferences.getInt(key, 0);
        } else {
            return 0;
        }

    }

    public long getLong(String key) {
        if (!android.text.TextUtils.isEmpty(key)) {
            return sharedPreferences.getLong(key, 0);
        } else {
            return 0;
        }

    }

    public long getLong(String key, long value) {
        if (android.text.TextUtils.isEmpty(key)) {
            return 0;
        } else {
            return sharedPreferences.getLong(key, value);
        }
    }

    public int getInt(String key, int defaultValue) {
        if (!android.text.TextUtils.isEmpty(key)) {
            return sharedPreferences.getInt(key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    public void add(String key, boolean value) {
        if (android.text.TextUtils.isEmpty(key)) {
            Log.e("UtilSharedPre", ":::add: key should not be empty");
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Delegates to the two-argument form with false as the default, which repeats the empty-key
     * check.
     */
    public boolean getBoolean(String key) {
        if (!android.text.TextUtils.isEmpty(key)) {
            return getBoolean(key, false);
        } else {
            return false;
        }
    }

    /**
     * Wipes every entry in this file, including the stored config and sort order. commit makes the
     * file empty on disk before the method returns.
     */
    @SuppressLint("CommitPrefEdits")
    public void clear() {
        Log.v("UtilSharePreference", ":::clear: shared preference cleared");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        if (!android.text.TextUtils.isEmpty(key)) {
            return sharedPreferences.getBoolean(key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    /**
     * Uses apply, so the removal is saved in the background.
     */
    public void remove(String key) {
        remove(key, false);
    }

    @SuppressLint("CommitPrefEdits")
    public void remove(String key, boolean commitNow) {
        if (android.text.TextUtils.isEmpty(key)) {
            Log.e("UtilSharePreference", ":::add: key should not be empty");
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        if (commitNow) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    /**
     * Null data or an empty order list leaves the previously stored order untouched rather than
     * clearing it. The write goes through getInstance, which returns this same singleton.
     */
    public void saveGoodsOrder(GoodsData goodsData) {
        if (goodsData != null) {
            if (!AppUtils.isEmptyList(goodsData.getOrders())) {
                Gson gson = new Gson();
                ArrayList<GoodsConfigureOrder> goodsOrderList = goodsData.getOrders();
                String goodsOrderListStr = gson.toJson(goodsOrderList);
                PrefUtil.getInstance().add(PRODUCT_CONFIG_SORT_ORDER, goodsOrderListStr);
            }
        }
    }


    /**
     * Returns null when no order was saved. Otherwise Gson rebuilds the list from a TypeToken,
     * because the element type is erased at runtime and a plain ArrayList class would give untyped
     * maps.
     */
    public ArrayList<GoodsConfigureOrder> getSortOrderList() {
        ArrayList<GoodsConfigureOrder> goodsOrderList = null;
        String goodsOrderListStr = PrefUtil.getInstance().get(
                PRODUCT_CONFIG_SORT_ORDER);
        if (!TextUtils.isEmpty(goodsOrderListStr)) {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<GoodsConfigureOrder>>() {
            }.getType();
            goodsOrderList = gson
                    .fromJson(goodsOrderListStr, type);
        }
        return goodsOrderList;
    }

    /**
     * -1 means no version was ever recorded, as on a fresh install, because real values come only
     * from updateLastAppVersion.
     */
    public int getLastAppVersion() {
        return getInt(LAST_APP_VERSION_CODE, -1);
    }

    public void updateLastAppVersion(int versionCode) {
        add(LAST_APP_VERSION_CODE, versionCode);
    }

    private static class SharedPreUtilSingletonHolder {
        public static final PrefUtil instance = new PrefUtil();
    }
}
