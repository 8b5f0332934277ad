/*
 * Turns image paths into full addresses on a fixed image CDN base. Paths that already start with
 * http or https come back unchanged; others are joined to the base with exactly one slash between
 * them. The WebP helpers build the address on the crawler path and then append a width suffix such
 * as !w750.
 */
package com.lordero.galaxy.gucci.util;

import android.text.TextUtils;

import com.lordero.galaxy.gucci.constants.ConstantsRoseFashionGalaxy;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImageUtils {

    /**
     * Joins with exactly one slash. Base "a/" with "/b.jpg" drops one slash to give "a/b.jpg", and
     * base "a" with "b.jpg" inserts one to give "a/b.jpg". Mixed cases are concatenated as they
     * are. A null or empty part yields an empty string.
     */
    private static String addBaseUrl(String urlSub, String urlBase) {
        String urlResult = null;
        if (!TextUtils.isEmpty(urlBase) && !TextUtils.isEmpty(urlSub)) {
            if (urlBase.endsWith("/") && urlSub.startsWith("/")) {
                urlResult = urlBase.substring(0, urlBase.length() - 1) + urlSub;
            } else if (!urlBase.endsWith("/") && !urlSub.startsWith("/")) {
                urlResult = urlBase + "/" + urlSub;
            } else {
                urlResult = urlBase + urlSub;
            }
        } else {
            urlResult = "";
        }
        return urlResult;
    }

    /**
     * The prefix test is case-sensitive on the listed spellings, so "Http" counts as relative.
     * "https" already passes the "http" test.
     */
    private static boolean hasBaseUrl(String url) {
        if (url.startsWith("http") || url.startsWith("HTTP")
                || url.startsWith("https") || url.startsWith("HTTPS")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A path that begins with a digit takes the crawler route whatever quoteType is. originalUrl
     * must be non-null, because the digit check runs the matcher on it directly.
     */
    public static String constructImageUrl(String originalUrl, int quoteType) {
        String url = null;
        if (hasStartNum(originalUrl)) {
            url = constructCrawlerImageUrl(originalUrl);
        } else {
            if (quoteType == ConstantsRoseFashionGalaxy.QUOTE_TYPE_FROM_CRAWLER) {
                url = constructCrawlerImageUrl(originalUrl);
            } else {
                url = constructEditorImageUrl(originalUrl);
            }
        }
        return url;
    }

    /**
     * Needs at least one leading digit followed by anything: "123/x.jpg" matches, "x1.jpg" does
     * not.
     */
    private static boolean hasStartNum(String url) {
        Pattern pattern = Pattern.compile("^(\\d+)(.*)");
        Matcher matcher = pattern.matcher(url);
        return matcher.matches();
    }

    public static String constructImageUrlWebP750(String imageUrl) {
        return constructImageUrl(imageUrl) + "!w750";
    }

    public static String constructImageUrlWebP360(String imageUrl) {
        return constructImageUrl(imageUrl) + "!w360";
    }

    public static String constructImageUrlWebP240(String imageUrl) {
        return constructImageUrl(imageUrl) + "!w240";
    }

    public static String constructImageUrl(String urlStr) {
        return constructCrawlerImageUrl(urlStr);
    }

    /**
     * A null path skips the prefix test and reaches addBaseUrl, which returns an empty string.
     */
    private static String constructCrawlerImageUrl(String urlStr) {
        String url = null;
        if (urlStr != null && hasBaseUrl(urlStr)) {
            url = urlStr;
        } else {
            url = addBaseUrl(urlStr, "http://image-cdn.example/");
        }
        return url;
    }

    private static String constructEditorImageUrl(String urlStr) {
        String url = null;
        if (urlStr != null && hasBaseUrl(urlStr)) {
            url = urlStr;
        } else {
            url = addBaseUrl(urlStr, "http://image-cdn.example/");
        }
        return url;
    }

}
