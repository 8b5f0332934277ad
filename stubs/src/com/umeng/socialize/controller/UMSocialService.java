/*
 * Stand-in for the Umeng social share SDK (not served by any registry): nothing is posted to any
 * network; UMSocialService keeps the share content, logs what each platform would get under the
 * tag "UMSocialService" and answers the listener.
 * Here: the service. WEIXIN gets the WeiXinShareContent, WEIXIN_CIRCLE the CircleShareContent,
 * SINA the text given to setShareContent with the image of the WeChat content. postShare logs
 * exactly one line per share and always answers with eCode 200.
 */
package com.umeng.socialize.controller;

import android.content.Context;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class UMSocialService {

    private final String descriptor;
    private final SocializeConfig config = new SocializeConfig();
    private String shareText;
    private WeiXinShareContent weiXinContent;
    private CircleShareContent circleContent;

    UMSocialService(String descriptor) {
        this.descriptor = descriptor;
    }

    public SocializeConfig getConfig() {
        return config;
    }

    /** The default text, which is what Sina gets. */
    public void setShareContent(String text) {
        this.shareText = text;
    }

    /** Keeps a WeiXinShareContent for WEIXIN and a CircleShareContent for WEIXIN_CIRCLE. */
    public void setShareMedia(BaseShareContent content) {
        if (content instanceof WeiXinShareContent) {
            weiXinContent = (WeiXinShareContent) content;
        } else if (content instanceof CircleShareContent) {
            circleContent = (CircleShareContent) content;
        }
    }

    public void postShare(Context context, SHARE_MEDIA platform,
                          SocializeListeners.SnsPostListener listener) {
        String title = null;
        String text;
        String targetUrl = null;
        UMImage image;
        if (platform == SHARE_MEDIA.SINA) {
            text = shareText;
            image = weiXinContent == null ? null : weiXinContent.getShareMedia();
        } else {
            BaseShareContent content =
                    platform == SHARE_MEDIA.WEIXIN_CIRCLE ? circleContent : weiXinContent;
            text = content == null ? null : content.getShareContent();
            title = content == null ? null : content.getTitle();
            targetUrl = content == null ? null : content.getTargetUrl();
            image = content == null ? null : content.getShareMedia();
        }

        if (listener != null) {
            listener.onStart();
        }
        Log.i("UMSocialService", "share to " + platform + ": title=" + title + ", text=" + text
                + ", url=" + targetUrl + ", image=" + image);
        if (listener != null) {
            listener.onComplete(platform, 200, new SocializeEntity(descriptor));
        }
    }
}
