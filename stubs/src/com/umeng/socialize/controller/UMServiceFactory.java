/*
 * Stand-in for the Umeng social share SDK (not served by any registry): nothing is posted to any
 * network; UMSocialService keeps the share content, logs what each platform would get under the
 * tag "UMSocialService" and answers the listener.
 * Here: makes a new service for a descriptor.
 */
package com.umeng.socialize.controller;

public class UMServiceFactory {

    public static UMSocialService getUMSocialService(String descriptor) {
        return new UMSocialService(descriptor);
    }
}
