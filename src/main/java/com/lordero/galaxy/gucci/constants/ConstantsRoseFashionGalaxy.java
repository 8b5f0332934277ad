/*
 * Gathers values shared across the app as static fields of one class. These cover URL scheme
 * prefixes and a command prefix built on one of them, bundle and share keys, goods channel and
 * type codes, cache settings, paging and layout counts, brand id strings, request and loader ids,
 * and one-character separators. CACHE_ALWAYS_OK evaluates to 60*60*24*360 = 31,104,000, which is
 * 360 days if counted in seconds.
 */
package com.lordero.galaxy.gucci.constants;

/**
 * Provides universal constants with the application
 *
 */
public final class ConstantsRoseFashionGalaxy {

    // Value constants
    public static final String CMD_MFASHION = "mfashion://";
    public static final String CMD_FORWARD = "*forward";
    public static final String GALAXY_PREFIX = "galaxy://";
    public static final int MAX_LENGTH_WEIBO = 138;
    public static final int MINI_LENGTH_WEIBO = 30;

    /**
     * Starts with GALAXY_PREFIX and ends with "@", so a value appended to it follows that marker
     * directly; it contains the same "*" and "@" as CODE_STAR and CODE_AT.
     */
    public static final String CMD_OPEN_GALAXY_URL = "galaxy://cmd@openref*value@";

    /**
     * Not final, so any code can reassign this and the other plain static ints below, and none of
     * them can serve as a switch case label.
     */
    public static int SEARCH_TYPE_GOODS = 1;

    /**
     * The four channel codes 11, 10, 1 and 2 are distinct, so a code matches exactly one channel.
     */
    public static int GOODS_CHANNEL_IN_STOCK = 11;

    public static int GOODS_CHANNEL_PURCHASING = 10;

    public static int GOODS_CHANNEL_IN_CHINA = 1;

    public static int GOODS_CHANNEL_OUT_CHINA = 2;

    /**
     * Keys match only by exact text, so the code that writes a value and the code that reads it
     * should both use these constants; a retyped key that differs by one letter finds nothing.
     */
    public static final String KEY_TARGET_URL = "targetUrl";
    public static final String KEY_IMAGE_URL = "imageUrl";
    public static final String KEY_SHARE_TITLE = "shareTitle";
    public static final String KEY_CONTENT_FOR_WECHAT_FRIENDS = "contentForWechatFriends";
    public static final String KEY_CONTENT_FOR_WECHAT_FRIEND_CIRCLE = "contentForWechatFriendCirle";
    public static final String KEY_TITLE_FOR_WECHAT_FRIENDS = "titleWechatFriends";
    public static final String KEY_TITLE_FOR_WECHAT_FRIENDS_CIRCLE = "titleWechatFriendCircle";
    public static final String KEY_CONTENT_SINA = "contentSina";
    public static final String KEY_AUTOMATIC_SHARE = "isAutomaticShare";
    public static final String KEY_REPLACE_URL = "shouldReplaceUrl";
    public static final String KEY_BRAND_ID = "brand_id";
    public static final String KEY_TYPE_ID = "type_id";

    public static final String KEY_GID = "key_gid";

    public static final String KEY_SEARCH_KEYWORDS = "keywords";

    /**
     * Declared as Object, so 2 is autoboxed to an Integer; equals holds only against Integer 2,
     * not against Long 2 or the string "2".
     */
    public static final Object SOURCE_FOR_SERVER = 2;

    /**
     * No Network Caching
     */
    public static String CACHE_NO_CACHE = "no-cache";

    // Cache control
    public static final long CACHE_ALWAYS_OK = 60 * 60 * 24 * 360;
    public static final long CACHE_DURATION_WITHOUT_NETWORK = 1;
    /**
     * Both durations are 1, so the value is the same with and without network.
     */
    public static final long CACHE_DURATION_WITH_NETWORK = 1;

    public static final String CACHE_DIRECTORY_RETROFIT = "cache_directory";
    /**
     * 100 * 1024 * 1024 = 104,857,600, which is 100 MiB when counted in bytes; the product is
     * computed as an int, well below overflow, and then widened to long.
     */
    public static final long CACHE_SIZE_RETROFIT = 100 * 1024 * 1024;


    /**
     * JSON content type
     */
    public static final String JSON = "json";

    /**
     * the size of list loading in galaxy server(pagination or paging)
     */
    public static final int COUNT = 20;

    /**
     * the column count of a waterfall view in galaxy's fashion page.
     */
    public static final int STAGGER_VIEW_COLUMN_COUNT = 2;

    public static final boolean TURN_OFF_LOADING_CONVERSATION = true;

    /**
     * Brand ids are strings, so compare them with equals rather than ==.
     */
    public static final String BRAND_ID_GUCCI = "10152";

    public static final String BRAND_ID_LV = "10226";

    public static final String BRAND_ID_HERMES = "10166";

    public static final String BRAND_ID_CHANEL = "10074";

    public static final String BRAND_ID_FENDI = "10135";

    public static final String BRAND_ID_BURBERRY = "10057";

    public static final String BRAND_ID_PRADA = "10300";

    public static final String BRAND_ID_GIVENCHY = "10150";

    public static final String BRAND_ID_TIFFANY = "10350";

    public static final String BRAND_ID_KENZO = "10192";

    public static final String BRAND_ID_MOSCHINO = "10268";

    public static int QUOTE_TYPE_FROM_CRAWLER = 1;

    public static final String PATCH_SUFFIX = ".apatch";

    public static int GALAXY_ULINK_TYPE_GOODS_List = 1;
    public static int GALAXY_ULINK_TYPE_GOODS_DETAIL = 2;

    public static final int STATUS_FAVORITED = 1;

    public static final String PREF_NAME = "galaxy_common";

    public static final int MAX_DAYS_FOR_OFFLINE_RECORD = 3;

    public static final int MAX_OFF_RECORD = 150;

    public static final String TAG_ALERT_DIALOG = "alert_dialog";

    /**
     * If these are passed to String.split they act as regular expressions, where "+", "*" and "?"
     * need escaping.
     */
    public static final String CODE_CONFIRM = "#";

    public static final String CODE_EQUAL = "=";

    public static final String CODE_AND = "&";

    public static final String CODE_PLUS = "+";

    public static final String CODE_AT = "@";

    public static final String CODE_STAR = "*";

    public static final String CODE_QUESTION = "?";

    public static final String CODE_COMMA = ",";

    /**
     * 43 and 42 differ, so results for the two requests can be told apart.
     */
    public static final int REQUEST_CODE_CANCEL_ORDER = 43;

    public static final int DIALOG_FRAGMENT_REQUEST_CODE_DEFAULT = 42;

    public static final int LOADER_ID_LIST_SEARCH_HISTORY = 10;

    public static final String KEY_DATA = "data";

    public static final String TAG_SHARE = "share";

    public static final String DESCRIPTOR = "com.umeng.share";

    public static String GUCCI_MAGIC_KEY = "CHANGEME";

    public static final String TAG_CLIP_DATA = "TAG_CLIP_DATA";

    public static final String IS_FROM_SPLASH_ACTIVITY = "isFromSplashActivity";

}
