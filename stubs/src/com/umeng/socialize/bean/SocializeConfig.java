/*
 * Stand-in for the Umeng social share SDK (not served by any registry): nothing is posted to any
 * network; UMSocialService keeps the share content, logs what each platform would get under the
 * tag "UMSocialService" and answers the listener.
 * Here: the service's configuration, which only keeps the SSO handlers it is given.
 */
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.List;

public class SocializeConfig {

    private final List<UMSsoHandler> ssoHandlers = new ArrayList<>();

    public void setSsoHandler(UMSsoHandler handler) {
        ssoHandlers.add(handler);
    }
}
