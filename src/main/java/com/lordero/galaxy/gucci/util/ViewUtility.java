package com.lordero.galaxy.gucci.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lordero.galaxy.gucci.activity.DetailGoodsActivity;
import com.lordero.galaxy.gucci.activity.GoodsListActivity;
import com.lordero.galaxy.gucci.activity.MainActivity;
import com.lordero.galaxy.gucci.activity.WebViewActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class ViewUtility {

    public static void navigateIntoSearchResult(Context context, String keywords, String type_id) {
        Intent i = new Intent(context, GoodsListActivity.class);
        // Blank values are left out, so the list screen gets either no extra or a non-empty one.
        if (!TextUtils.isEmpty(keywords)) {
            i.putExtra("keywords", keywords);
        }
        if (!TextUtils.isEmpty(type_id)) {
            i.putExtra("type_id", type_id);
        }
        context.startActivity(i);
    }

    public static void navigateIntoDetailGoods(Context context, String gid) {
        Intent i = new Intent(context, DetailGoodsActivity.class);
        i.putExtra("key_gid", gid);
        context.startActivity(i);
    }

    public static void navigateWebView(Context context, String url, String title) {
        Intent i = new Intent(context, WebViewActivity.class);
        i.putExtra("url", url);
        i.putExtra("sharetitle", title);
        context.startActivity(i);
    }

    /**
     * @param data 会传给MainActvitiy的参数
     */
    public static void startMainActivityForULink(Context context, String data) {
        Intent intent = new Intent(context, MainActivity.class);
        // The new-task flag lets this start from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    public static int navigateULink(Context context, String uLink, boolean isPushNotification) {
        // Stays -1 for empty, non-galaxy, unparsable or typeless links and for a non-numeric type.
        // Any other numeric type is returned even when nothing opens, for example 3.
        int result = -1;
        if (!TextUtils.isEmpty(uLink)) {
            if (uLink.startsWith("galaxy://")) {
                Map<String, String> args = parseProtocol(uLink);
                // 链接无法解析或缺少type时不跳转
                if (args == null || args.get("type") == null) {
                    return result;
                }
                try {
                    result = Integer.parseInt(args.get("type"));
                } catch (NumberFormatException e) {
                    return result;
                }
                switch (result) {
                    case 1: // 搜索结果
                        // The link key typeId is passed on as the type_id extra, with no keywords.
                        ViewUtility.navigateIntoSearchResult(context, null, args.get("typeId"));
                        break;
                    case 2:
                        ViewUtility.navigateIntoDetailGoods(context, args.get("gid"));
                        break;
                    default:
                        break;
                }
            }
        }
        return result;
    }

    private static Map<String, String> parseProtocol(String uLink) {
        if (org.apache.http.util.TextUtils.isEmpty(uLink)) {
            return null;
        }
        // Removes every occurrence of the scheme, not only the leading one.
        uLink = uLink.replace("galaxy://", "");
        Map<String, String> args = new HashMap<>();
        String[] params = null;
        if (uLink.contains("*")) {
            params = splitUlink(uLink, "*");
        } else if (uLink.contains("+")) {
            params = splitUlink(uLink, "+");
        } else if (uLink.contains("&")) {
            params = splitUlink(uLink, "&");
        }

        if (params == null || params.length == 0) {
            return null;
        }
        for (String param : params) {
            // Example: type@2*gid@123 gives {type=2, gid=123}. Pieces without @ are skipped, and a
            // repeated key keeps its last value.
            if (org.apache.http.util.TextUtils.isEmpty(param) || !param.contains("@")) continue;
            String[] keyValue = param.split("@");
            // A piece like a@ or a@b@c does not split into exactly two parts, and it discards the
            // whole link.
            if (keyValue.length != 2) {
                ToastUtil.showDebugToast(params[0]);
                return null;
            }
            args.put(keyValue[0], keyValue[1]);
        }
        return args;
    }

    private static String[] splitUlink(String uLink, String separator) {
        // Quoting is required because * and + are regex metacharacters.
        return uLink.split(Pattern.quote(separator));
    }
}
