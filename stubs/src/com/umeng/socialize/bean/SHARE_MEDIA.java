/*
 * Stand-in for the Umeng social share SDK (not served by any registry): nothing is posted to any
 * network; UMSocialService keeps the share content, logs what each platform would get under the
 * tag "UMSocialService" and answers the listener.
 * Here: the share platforms the app offers.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    SINA
}
