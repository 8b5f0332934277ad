/*
 * Stand-in for the Umeng social share SDK (not served by any registry): nothing is posted to any
 * network; UMSocialService keeps the share content, logs what each platform would get under the
 * tag "UMSocialService" and answers the listener.
 * Here: an image to share, from a URL or a bitmap; toString describes it for the log.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    private final String url;
    private final Bitmap bitmap;

    public UMImage(Context context, Bitmap bitmap) {
        this.url = null;
        this.bitmap = bitmap;
    }

    public UMImage(Context context, String url) {
        this.url = url;
        this.bitmap = null;
    }

    /** "url:<url>" for a URL image, "bitmap:<w>x<h>" for a bitmap ("bitmap:null" without one). */
    @Override
    public String toString() {
        if (url != null) {
            return "url:" + url;
        }
        if (bitmap == null) {
            return "bitmap:null";
        }
        return "bitmap:" + bitmap.getWidth() + "x" + bitmap.getHeight();
    }
}
