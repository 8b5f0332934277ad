/*
 * Stand-in for the Umeng social share SDK (not served by any registry): nothing is posted to any
 * network; UMSocialService keeps the share content, logs what each platform would get under the
 * tag "UMSocialService" and answers the listener.
 * Here: the WeChat platform handler; adding it only logs which platform it stands for under
 * the tag "UMWXHandler".
 */
package com.umeng.socialize.weixin.controller;

import android.content.Context;
import android.util.Log;

public class UMWXHandler {

    private boolean circle;

    /** No WeChat app is registered here, so the app id and secret are not kept. */
    public UMWXHandler(Context context, String appId, String appSecret) {
    }

    public void setToCircle(boolean circle) {
        this.circle = circle;
    }

    public void addToSocialSDK() {
        Log.i("UMWXHandler", "added " + (circle ? "WEIXIN_CIRCLE" : "WEIXIN"));
    }
}
