/*
 * Stand-in for the MagicWindow SDK (not served by any registry): there is no MagicWindow server,
 * so every non-empty key counts as active and an mlink click is only logged under the tag
 * "MarketingHelper", with its parameters sorted by key.
 */
package com.zxinsight;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class MarketingHelper {

    public static MarketingHelper currentMarketing(Context context) {
        return new MarketingHelper();
    }

    public boolean isActive(String key) {
        return key != null && !key.isEmpty();
    }

    public void clickWithMLink(Context context, String key, Map<String, String> params,
                               Object callback) {
        Map<String, String> sorted = params == null ? null : new TreeMap<>(params);
        Log.i("MarketingHelper", "mlink " + key + " " + sorted);
    }
}
