/*
 * Stand-in for the Umeng social share SDK (not served by any registry): nothing is posted to any
 * network; UMSocialService keeps the share content, logs what each platform would get under the
 * tag "UMSocialService" and answers the listener.
 * Here: the base class of single-sign-on handlers; no sign-on takes place.
 */
package com.umeng.socialize.sso;

public abstract class UMSsoHandler {
}
