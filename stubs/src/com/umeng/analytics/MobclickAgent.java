/*
 * Stand-in for the Umeng analytics SDK (not served by any registry): counts nothing and sends
 * nothing; each event is only logged under the tag "MobclickAgent".
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId) {
        Log.i("MobclickAgent", "event " + eventId);
    }
}
