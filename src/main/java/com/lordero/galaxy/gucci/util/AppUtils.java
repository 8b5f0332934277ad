/*
 * Static helpers used across the app. Device id, channel, version name, a screen and device
 * description and the MAC address are fetched lazily into static fields, then merged into a shared
 * map of common request parameters that getMd5UrlParams can sign after sorting. Other methods read
 * URL parameters, format prices and discounts, build upload paths, join goods option names and
 * detect first launches by comparing saved version codes. The hotfix methods run after ConfigUtil
 * receives server config: they check the server's enable flag, version and signature, then either
 * apply the patch file from the patches folder or start a download service.
 */
package com.lordero.galaxy.gucci.util;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.widget.TextView;

import com.lordero.galaxy.gucci.R;
import com.lordero.galaxy.gucci.activity.OFashionGalaxyApplication;
import com.lordero.galaxy.gucci.constants.ConstantsRoseFashionGalaxy;
import com.lordero.galaxy.gucci.model.bean.GoodsColor;
import com.lordero.galaxy.gucci.model.bean.GoodsSize;
import com.lordero.galaxy.gucci.model.dto.SimplestDto;
import com.lordero.galaxy.gucci.service.DownloadApkPatchService;

import hugo.weaving.DebugLog;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.util.TextUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @description 类功能：工具类
 */
public class AppUtils {

    /**
     * Cached common request parameters built by getExtraUrlParams; once non-null it is returned as
     * is, so later changes to the device values are not reflected unless setUrlParamsKeyMap
     * replaces it, and setting null makes the next call rebuild it.
     */
    private static Map<String, Object> urlParamsKeyMap = null;

    public static void setUrlParamsKeyMap(Map<String, Object> urlParamsKeyMap) {
        AppUtils.urlParamsKeyMap = urlParamsKeyMap;
    }

    /**
     * Lazily filled caches for the getters below; a null or empty value is queried again on the
     * next call, so a lookup that keeps failing is retried each time.
     */
    private static String deviceId;
    private static String deviceInfo;
    private static String macAddress;
    private static String versionName;
    private static String channel;

    public static void copyToClipBoard(CharSequence content) {
        ClipboardManager clipboard = (ClipboardManager) OFashionGalaxyApplication.getInstance().
                getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("TAG_CLIP_DATA", content);
        clipboard.setPrimaryClip(clip);
    }

    public static SpacesItemDecoration getItemDecoration() {
        return new SpacesItemDecoration(OFashionGalaxyApplication.getInstance()
                .getResources().getDimensionPixelSize(R.dimen.space_between_column));
    }
    @DebugLog
    public static String getDeviceId() {
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceUtils.getDeviceId(OFashionGalaxyApplication.getInstance());
        }
        return deviceId;
    }

    /**
     * Appends length random decimal digits, each 0 to 9, so leading zeros are possible; a length
     * of 0 or less gives an empty string.
     */
    public static String getRandomNumber(int length) {
        StringBuilder builder = new StringBuilder();
        Random random = new Random();
        for (int i = 0; i < length; i++) {
            builder.append(random.nextInt(10));
        }
        return builder.toString();
    }

    public static String getChannel() {
        if (TextUtils.isEmpty(channel)) {
            channel = getChannel(OFashionGalaxyApplication.getInstance());
        }
        return channel;
    }

    public static String getVersionName() {
        if (TextUtils.isEmpty(versionName)) {
            versionName = getVersionName(OFashionGalaxyApplication.getInstance());
        }
        return versionName;
    }

    @SuppressLint("DefaultLocale")
    public static String getDeviceInfo() {
        if (TextUtils.isEmpty(deviceInfo)) {
            int [] screenPixel = DeviceUtils.getScreenResolution(OFashionGalaxyApplication.getInstance());
            String deviceName = DeviceUtils.getDeviceName();
            String osVersion = android.os.Build.VERSION.RELEASE;
            // The smaller side always comes first, so a 1080x1920 screen gives "1080,1920,<device
            // name>,<release>" in either orientation.
            deviceInfo = Math.min(screenPixel[0], screenPixel[1]) + ","
                    + Math.max(screenPixel[0], screenPixel[1]) + "," + deviceName + ","
                    + osVersion;
        }
        return deviceInfo;
    }

    public static String getMacAddress() {
        if (TextUtils.isEmpty(macAddress)) {
            macAddress = DeviceUtils.getMacAddress(OFashionGalaxyApplication.getInstance());
        }
        return macAddress;
    }
    @DebugLog
    public static boolean isTonyDevice(){
        return false;
    }

    /**
     * Accepts exactly what Long.parseLong accepts, so a leading plus or minus sign is allowed and
     * values outside the long range are rejected; null also gives false because parseLong throws
     * NumberFormatException for it.
     */
    public static boolean isIntegerOrLongInteger(String str){
        boolean result = true;
        try{
            Long.parseLong(str);
        }catch(NumberFormatException e){
            result = false;
        }
        return result;
    }

    /**
     * 获取Url参数
     */
    private static Map<String, List<String>> getQueryParams(String url) {
        // Reads only the text between the first and any second "?", split into key to value lists;
        // duplicate keys keep every value in order, and a pair with no "=" or an empty value maps
        // to "". Example: "a/b?x=1&y=&x=2" gives x -> [1, 2] and y -> [""]. Any exception, such as
        // from a null url, makes the method return null instead of a map.
        try {
            Map<String, List<String>> params = new HashMap<String, List<String>>();
            String[] urlParts = url.split("\\?");
            if (urlParts.length > 1) {
                String query = urlParts[1];
                for (String param : query.split("&")) {
                    String[] pair = param.split("=");
                    String key = pair[0];
                    String value = "";
                    if (pair.length > 1) {
                        value = pair[1];
                    }

                    List<String> values = params.get(key);
                    if (values == null) {
                        values = new ArrayList<String>();
                        params.put(key, values);
                    }
                    values.add(value);
                }
            }

            return params;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Returns the first query value for the key; when the key is absent or parsing failed, it
     * falls back to reading the value from the path.
     */
    public static String getParameterFromUrl(String parameter, String fullUrlStr) {
        Map<String, List<String>> map = getQueryParams(fullUrlStr);

        if (map != null && map.containsKey(parameter)) {
            return map.get(parameter).get(0);
        } else {
            return getParameterFromUrlV2(parameter, fullUrlStr);
        }
    }

    private static String getParameterFromUrlV2(String parameter, String fullUrlStr) {
        String result = null;
        if (TextUtils.isEmpty(parameter) || android.text.TextUtils.isEmpty(fullUrlStr) ||
                !fullUrlStr.contains(parameter)) {
            return null;
        }
        int indexQuestionMark = fullUrlStr.lastIndexOf("?");
        if (indexQuestionMark > 0) {
            String[] rawUrls = fullUrlStr.substring(0, indexQuestionMark).split("/");
            if (rawUrls.length >= 2) {
                for (int i = 0; i < rawUrls.length - 1; i++) {
                    if (rawUrls[i].equals(parameter)) {
                        result = rawUrls[i + 1];
                        break;
                    }
                }
            }
        } else {
            int indexSlash = fullUrlStr.lastIndexOf("/");
            result = fullUrlStr.substring(indexSlash + 1);
        }
        return result;
    }

    /**
     * Sorts by key, joins the pairs as key=value with "&" and no URL encoding, appends the literal
     * "ofashion" and the nonce, and returns the MD5 of that text; a failure inside MD5Utils.md5 is
     * printed and null is returned.
     */
    public static String getMd5UrlParams(Map<String, Object> map, String nonce){
        String paramString = null;
        map = MD5Utils.sortByKey(map);

        String httpGetParams = buildHttpGetParams(map, false);
        httpGetParams += "ofashion" + nonce;

        try {
            paramString = MD5Utils.md5(httpGetParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return paramString;
    }

    /**
     * Built once on the first call; device values that are null or empty are left out rather than
     * sent blank, while "source" is always added. The returned map is the shared cached instance,
     * so a caller that puts extra keys into it changes what every later call returns.
     */
    public static Map<String, Object> getExtraUrlParams(){
        if(urlParamsKeyMap == null) {
            urlParamsKeyMap = new HashMap<>();

            String macAddress = getMacAddress();
            getVersionName();
            String deviceId = getDeviceId();
            String channelId = getChannel();
            String deviceInfo = getDeviceInfo();
            String format = "json";
            String djb = "2";

            if (!android.text.TextUtils.isEmpty(deviceId)) {
                urlParamsKeyMap.put("diu", encodeDeviceParams(deviceId));
            }

            if (!android.text.TextUtils.isEmpty(channelId)) {
                urlParamsKeyMap.put("dic", encodeDeviceParams(channelId));
            }


            if (!android.text.TextUtils.isEmpty(deviceInfo)) {
                urlParamsKeyMap.put("did", encodeDeviceParams(deviceInfo));
            }
            if (!android.text.TextUtils.isEmpty(format)) {
                urlParamsKeyMap.put("format", encodeDeviceParams(format));
            }
            if (!android.text.TextUtils.isEmpty(djb)) {
                urlParamsKeyMap.put("djb", encodeDeviceParams(djb));
            }

            if (!android.text.TextUtils.isEmpty(macAddress)) {
                urlParamsKeyMap.put("dim", encodeDeviceParams(macAddress));
            }
            urlParamsKeyMap.put("source", ConstantsRoseFashionGalaxy.SOURCE_FOR_SERVER);
        }
        return urlParamsKeyMap;
    }

    /**
     * Input is in hundredths of the currency unit. Below 1000 units the float is printed directly,
     * dropping ".0" for whole values: 50000 gives "￥500" and 12345 gives "￥123.45". From 1000 up,
     * DecimalFormat adds thousands separators and at most two decimals: 123456 gives "￥1,234.56"
     * and 100000 gives "￥1,000". Zero or negative input gives "￥0".
     */
    public static String getFormatPrice(float price_in_unit_count) {
        if (price_in_unit_count <= 0) {
            return "￥0";
        }
        String formatPrice;
        float price = price_in_unit_count / 100;
        if (price < 1000) {
            if (price - ((int) price) != 0) {
                formatPrice = "￥" + price;
            } else {
                formatPrice = "￥" + (int) price;
            }
        } else {
            DecimalFormat df = new DecimalFormat();
            if (price - ((int) price) != 0) {
                df.applyPattern("￥###,###,###,###,###.##");
            } else {
                df.applyPattern("￥###,###,###,###,###");
            }
            formatPrice = df.format(price);
        }
        return formatPrice;
    }

    @SuppressLint("DefaultLocale")
    public static String getDiscount(float price, float price_ref) { // 返回格式8.0折

        // Discount in tenths: price 800 against reference 1000 gives 8.0 and "8.0折". Results under
        // 0.1 or at or above 10, which covers a zero price, a price at or above a positive
        // reference, and NaN or infinity from a zero reference, give an empty string.
        float discount = 10 * price / price_ref; // 计算出折扣
        if (discount >= 0.1f && discount < 10.0f) {
            return String.format("%.1f折", discount);
        } else {
            return "";
        }
    }

    /**
     * 获取渠道号
     * @param context
     * @return
     */
    public static String getChannel(Context context) {
        // Reads the channel entry from the application meta-data and falls back to "360" when it
        // is missing or empty; the version values in the log line are fixed literals, not read
        // from the package.
        String channel = getMetaValue(context, "UMENG_CHANNEL");
        if(TextUtils.isEmpty(channel)){
            channel = "360";
        }
        Log.e("getChannel", "UMENG_CHANNEL :" + channel + ", versionCode:" + 10000 + ",versionName:" + "1.0.0");
        return channel;
    }

    /**
     * 获取Applicaion的MetaData的数据
     *
     * @param context
     * @return
     */
    public static String getMetaValue(Context context, String key) {
        // Returns null for a null context or key, a missing or non-string entry, or any lookup
        // failure, which is printed rather than thrown.
        String value = null;
        if(context == null || key == null){
            return null;
        }
        try {
            ApplicationInfo info = context
                    .getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            Bundle metaData = null;
            if (info != null) {
                metaData = info.metaData;
            }
            if (metaData != null) {
                value = metaData.getString(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 获取版本号
     *
     * @param context
     * @return
     */
    public static String getVersionName(Context context) {
        // Returns null when the package cannot be found, after printing the exception.
        String version = null;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    public static <V> int getSize(List<V> sourceList){
        if(sourceList == null){
            return 0;
        }else{
            return sourceList.size();
        }
    }

    /**
     * Accepts an optional leading minus followed by one or more ASCII digits with no length limit,
     * so unlike isIntegerOrLongInteger it accepts values too large for a long and rejects a
     * leading plus. Example: "-12" is true, while "-" and "" are false.
     */
    public static boolean isInteger(String str) {
        if (str == null) {
            return false;
        }
        int length = str.length();
        if (length == 0) {
            return false;
        }
        int i = 0;
        if (str.charAt(0) == '-') {
            if (length == 1) {
                return false;
            }
            i = 1;
        }
        for (; i < length; i++) {
            char c = str.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    public static boolean isConnected() {
        return OFashionGalaxyApplication.getInstance().isNetworkConnected();
    }

    /**
     * Reports connected only when an active network exists and reports both isConnected and the
     * CONNECTED state; a missing ConnectivityManager gives false.
     */
    public static boolean isConnectedV0() {
        ConnectivityManager manager = (ConnectivityManager) OFashionGalaxyApplication
                .getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = false;

        if (manager != null) {
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info != null && info.isConnected()
                    && info.getState() == NetworkInfo.State.CONNECTED) {
                isConnected = true;
            }
        }
        return isConnected;
    }


    /**
     * 判断是否相同
     *
     * @param src1
     * @param src2
     * @return
     */
    public static boolean isEqual(CharSequence src1, CharSequence src2) {
        // Two nulls count as equal; otherwise the first argument's equals decides, so a String
        // compared with a StringBuilder holding the same characters gives false.
        return (src1 == null && src2 == null)
                || (src1 != null && src2 != null && src1.equals(src2));
    }

    /**
     * 将参数转化为get请求格式
     *
     * @param obj
     * @return 参数为空时返回null
     */
    public static String buildHttpGetParams(Map<String, Object> obj, boolean isEncodeKey) {
        // Returns null for a null or empty map. Pairs follow the map's iteration order, so a
        // caller needing a fixed order must pass a sorted map as getMd5UrlParams does. Entries
        // with a null key are skipped, null values become empty text, and values are URL-encoded
        // only when isEncodeKey is true; keys are never encoded.
        if (obj == null || obj.size() == 0) {
            return null;
        }

        Iterator<Map.Entry<String, Object>> iterator = obj.entrySet()
                .iterator();
        StringBuilder builder = new StringBuilder(obj.size() * 8);

        while (iterator.hasNext()) {
            Map.Entry<String, Object> ent = iterator.next();

            String key = ent.getKey();
            if (key != null) {
                builder.append(key);
                builder.append("=");
                Object value = ent.getValue();
                Object entValue = value != null ? (isEncodeKey ?
                        encodeAll(value.toString()) : value.toString()) : "";
                builder.append(entValue);
                if (iterator.hasNext()) {
                    builder.append("&");
                }
            }
        }
        return builder.toString();
    }

    /**
     * Sets the bold default typeface and also fake bold on the paint, so the text is drawn bold
     * even when the font has no bold face.
     */
    public static void setBoldType(TextView textView) {
        Typeface boldTypeface = Typeface.defaultFromStyle(Typeface.BOLD);
        textView.setTypeface(boldTypeface);
        textView.getPaint().setFakeBoldText(true);
    }

    /**
     * Returns its argument unchanged, null included.
     */
    public static String encodeDeviceParams(String keywords) {
        if (keywords == null) {
            return null;
        }
        return keywords;

    }

    /**
     * Returns its argument unchanged, null included.
     */
    public static String encodeKeyword(String keywords) {
        if (keywords == null) {
            return null;
        }
        return keywords;
    }

    /**
     * Percent-encodes with UTF-8 as URLEncoder does, turning spaces into "+"; if encoding throws,
     * the exception is printed and the input is returned as is.
     */
    public static String encodeAll(String keywords) {
        if (keywords == null) {
            return null;
        } else {
            try {
                return URLEncoder.encode(keywords, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return keywords;
    }

    public static boolean isEmptyList(List list) {
        if (list == null || list.size() == 0)
            return true;
        else return false;
    }

    public static int getListSize(List list) {
        if (list == null)
            return 0;
        return list.size();
    }

    public static String constructProfileImageUrl() {
        // Produces "/avatar/<yyyyMMdd>/<hhmmss>/<15 random digits>_head.jpg"; "hh" is the 12-hour
        // clock, so a morning and an evening upload can share the time segment and the random
        // digits keep the names apart.
        return "/avatar/" + DateFormat.format("yyyyMMdd/hhmmss/", new Date())
                + getRandomNumber(15) + "_head.jpg";
    }


    public static String getMaxAndMinPrice(float max_price, float min_price) {
        // Both ends go through getFormatPrice, minimum first: 10000 and 25000 give "￥100-￥250".
        return getFormatPrice(min_price) + "-" + getFormatPrice(max_price);
    }

    public static String constructTradeCommentImageUrl(String tradNum) {
        long timeStamp = System.currentTimeMillis();
        // Produces "/trade_comments/<yyyyMMdd>/<millis>_<trade number>.jpg", so files are grouped
        // by day and told apart by timestamp and trade number.
        return "/trade_comments/"
                + DateFormat.format("yyyyMMdd/", new Date()) + timeStamp + "_" + tradNum + ".jpg";
    }

    public static String constructFeedBackImageUrl(String uid) {
        long timeStamp = System.currentTimeMillis();
        // Same layout as the trade comment path, under "/feed_back/" with the user id in place of
        // the trade number.
        return "/feed_back/"
                + DateFormat.format("yyyyMMdd/", new Date()) + timeStamp + "_" + uid + ".jpg";
    }

    // 去掉商品名称中的特殊字符
    public static String getGoodsNameWithoutSpecialCharacters(String name) {
        // Removes the ASCII and full-width punctuation in the character class, then trims;
        // letters, digits, inner spaces, underscores and ASCII hyphens are kept. Example:
        // "【New】Bag!" gives "NewBag".
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(name);
        return m.replaceAll("").trim();
    }

    // 上传push id 到服务器
    public static void uploadPushId(String clientId) {

        // Fire-and-forget: the response body is ignored and a failure is only logged, with no
        // retry.
        Map<String, Object> params = new HashMap<>();
        params.put("getui_id", clientId);

        Call<SimplestDto> call = OFashionGalaxyApplication.getInstance()
                .getRestClient().getCallRxJavaService().registerGetuiService(params);
        call.enqueue(new Callback<SimplestDto>() {
            @Override
            public void onResponse(Call<SimplestDto> call, Response<SimplestDto> response) {

            }

            @Override
            public void onFailure(Call<SimplestDto> call, Throwable t) {
            	logRuntimeException(t);

            }
        });
    }

    public static void copy(String content, Context context) {
        // Unlike copyToClipBoard, this uses the given context and a null clip label.
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, content));
    }

    public static void logRuntimeException(Throwable t) {
        Log.e("AppUtils", "runtime exception", t);
    }

    /**
     * Compares the installed version code with the one saved on the previous call, then saves the
     * current code, so only the first call after an install or upgrade reports FIRST_TIME or
     * FIRST_TIME_VERSION and later calls report NORMAL. If the package lookup fails, NORMAL is
     * returned and nothing is saved.
     */
    public static AppStart checkAppStart() {
        AppStart appStart = AppStart.NORMAL;
        try {
            PackageInfo pInfo = OFashionGalaxyApplication.getInstance().getPackageManager()
                    .getPackageInfo(OFashionGalaxyApplication.getInstance().getPackageName(), 0);
            int lastVersionCode = PrefUtil.getInstance().getLastAppVersion();
            int currentVersionCode = pInfo.versionCode;
            appStart = checkAppStart(currentVersionCode, lastVersionCode);
            PrefUtil.getInstance().updateLastAppVersion(currentVersionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appStart;
    }

    /**
     * A saved code of -1 is treated as nothing saved yet; a lower saved code means an upgrade,
     * while an equal code, or a higher one after a downgrade, gives NORMAL. Example: saved 9 with
     * installed 10 gives FIRST_TIME_VERSION.
     */
    private static AppStart checkAppStart(int currentVersionCode, int lastVersionCode) {
        if (lastVersionCode == -1) {
            return AppStart.FIRST_TIME;
        } else if (lastVersionCode < currentVersionCode) {
            return AppStart.FIRST_TIME_VERSION;
        } else if (lastVersionCode > currentVersionCode) {
            return AppStart.NORMAL;
        } else {
            return AppStart.NORMAL;
        }
    }

    @DebugLog
    private static boolean couldApplyHotfix(){
        // Because isTonyDevice returns false, all three server conditions must hold: hotfix
        // enabled, and the server's version name and code equal to the literals "1.0.0" and 10000.
        // Without loaded config the enable check fails.
        return isTonyDevice() ||
                (ConfigUtil.getInstance().couldApplyHotfixInServer() &&
                isEqual("1.0.0", ConfigUtil.getInstance().getAppliedHotfixVersion()) &&
                10000 == ConfigUtil.getInstance().getAppliedHotfixVersionCode());

    }

    @DebugLog
    private static boolean isHotfixPackageReady(){
        // Ready only when the server sent a signature, the file named from the patch URL exists
        // and its MD5 equals that signature, so a partial or stale file fails the check.
        String md5 = ConfigUtil.getInstance().getHotfixMd5();
        File patchFile = getCurrentPatchFile();
        return md5 != null && patchFile != null && patchFile.exists() && isPatchFileValid(patchFile);
    }

    @DebugLog
    public static File getCurrentPatchFile(){
        // The file sits at <files dir>/patches/<hash of patch URL>.apatch, so a changed URL gives
        // a new name and an earlier file is not picked up; null when the config has no patch URL.
        String fileName = ConfigUtil.getInstance().getPatchFileNameByPatchUrl();
        return fileName != null ? new File(getHotfixPackagePatchFolder(), fileName) : null;
    }

    private static String getCurrentPatchPath(){
        return getCurrentPatchFile() != null ? getCurrentPatchFile().getAbsolutePath() : null;
    }

    private static File getHotfixPackagePatchFolder(){
        // The folder is created on first use; the result of mkdirs is not checked.
        File hotfixPackageFolder = new File(OFashionGalaxyApplication.getInstance().getFilesDir(), "patches");
        if(!hotfixPackageFolder.exists()){
            hotfixPackageFolder.mkdirs();
        }
        return hotfixPackageFolder;
    }

    @DebugLog
    private static void downloadHotfixPackage(){
        // Starts the download service and returns at once; nothing is applied here.
        Intent intent = new Intent(OFashionGalaxyApplication.getInstance(), DownloadApkPatchService.class);
        OFashionGalaxyApplication.getInstance().startService(intent);
    }


    @DebugLog
    private static void addPatch(String patchPath){
        // A null path is ignored; an IOException from the patch manager is logged rather than
        // thrown.
        if(patchPath != null){
            try {
                OFashionGalaxyApplication.getInstance().getPatchManager().addPatch(patchPath);
            } catch (IOException e) {
                logRuntimeException(e);
            }
        }
    }

    @DebugLog
    public static void addressHotfix(){
        addressHotfix(true);
    }

    @DebugLog
    public static void addressHotfix(boolean isDownLoadHotfixPackage){
        // ConfigUtil.updateConfig calls the no-argument form each time new config is stored. When
        // hotfix is allowed, the stored patch is applied if ready, otherwise a download starts
        // only when isDownLoadHotfixPackage is true. When it is not allowed, the else-if chain
        // shows a debug toast for the first failing condition, checked in the same order as
        // couldApplyHotfix.
        if(couldApplyHotfix()){
            if(!isHotfixPackageReady()){
                if(isDownLoadHotfixPackage) {
                    ToastUtil.showDebugToast("即将去服务器下载Hotfix");
                    downloadHotfixPackage();
                }else{
                    ToastUtil.showDebugToast("Hotfix 出错");
                }
            }else{
                addPatch(getCurrentPatchPath());
            }
        }else if(!ConfigUtil.getInstance().couldApplyHotfixInServer()){
            ToastUtil.showDebugToast("服务器Hotfix字段enable没开启:0");
        }else if(!isEqual("1.0.0", ConfigUtil.getInstance().getAppliedHotfixVersion())){
            ToastUtil.showDebugToast("服务器Hotfix返回版本号不匹配:" + ConfigUtil.getInstance().getAppliedHotfixVersion());
        }else if(10000 != ConfigUtil.getInstance().getAppliedHotfixVersionCode()){
            ToastUtil.showDebugToast("服务器Hotfix返回versionCode不匹配:" + ConfigUtil.getInstance().getAppliedHotfixVersionCode());
        }
    }

    @DebugLog
    public static boolean isPatchFileValid(File file){
        // A null file is invalid; otherwise the file's MD5 must equal the server signature, since
        // the isTonyDevice shortcut returns false.
        boolean isMd5Valid = false;
        if(file != null){
            String fileMd5 = MD5Utils.getMD5ByFile(file);
            isMd5Valid = isTonyDevice() || isEqual(fileMd5, ConfigUtil.getInstance().getHotfixMd5());
        }
        return isMd5Valid;
    }

    public static String goodsSizeList2String(List<GoodsSize> list){
        String tempString;
        // Joins size names with "、", so S, M and L give "S、M、L"; a null or empty list gives "默认".
        if(isEmptyList(list)){
            tempString = "默认";
        }else{
            tempString = "";
            for(int i = 0; i < list.size(); i++){
                if(i == list.size() - 1){
                    tempString += list.get(i).
                            getName();
                }else{
                    tempString += (list.get(i).
                            getName() + "、");
                }
            }
        }
        return tempString;
    }

    public static String goodsColorList2String(List<GoodsColor> list){
        String tempString;
        // Same joining rule as goodsSizeList2String, applied to colour names.
        if(isEmptyList(list)){
            tempString = "默认";
        }else{
            tempString = "";
            for(int i = 0; i < list.size(); i++){
                if(i == list.size() - 1){
                    tempString += list.get(i).getName();
                }else{
                    tempString += (list.get(i).getName() + "、");
                }
            }
        }
        return tempString;
    }

}
