/*
 * Stand-in for the Umeng social share SDK (not served by any registry): nothing is posted to any
 * network; UMSocialService keeps the share content, logs what each platform would get under the
 * tag "UMSocialService" and answers the listener.
 * Here: what postShare hands the listener, holding the service's descriptor.
 */
package com.umeng.socialize.bean;

public class SocializeEntity {

    private final String descriptor;

    public SocializeEntity(String descriptor) {
        this.descriptor = descriptor;
    }
}
