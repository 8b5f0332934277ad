/*
 * Stand-in for the Umeng social share SDK (not served by any registry): nothing is posted to any
 * network; UMSocialService keeps the share content, logs what each platform would get under the
 * tag "UMSocialService" and answers the listener.
 * Here: the title, text, target URL and image of one platform's share.
 */
package com.umeng.socialize.media;

public class BaseShareContent {

    private String title;
    private String shareContent;
    private String targetUrl;
    private UMImage shareMedia;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setShareMedia(UMImage shareMedia) {
        this.shareMedia = shareMedia;
    }

    public String getTitle() {
        return title;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public UMImage getShareMedia() {
        return shareMedia;
    }
}
