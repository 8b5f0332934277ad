/*
 * Handles push broadcasts, where an integer "action" extra chooses between a pass-through message
 * and a client id. Messages are read from the byte payload 100 ms later on the application's
 * handler, and open the main activity with that text if it contains "galaxy". A non-empty client
 * id is recorded as a "push_start" event, saved in preferences and uploaded.
 */
package com.lordero.galaxy.gucci.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lordero.galaxy.gucci.activity.OFashionGalaxyApplication;
import com.lordero.galaxy.gucci.util.AppUtils;
import com.lordero.galaxy.gucci.util.PrefUtil;
import com.lordero.galaxy.gucci.util.UmengUtil;
import com.lordero.galaxy.gucci.util.ViewUtility;

import org.apache.http.util.TextUtils;

public class PushMessageReceiver extends BroadcastReceiver {

    @SuppressLint("NewApi")
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // getInt returns 0 when "action" is absent, so such intents fall to the default case
            // and are ignored.
            switch (bundle.getInt("action")) {
                case 10001:
                    // 获取透传数据
                    onGetMessage(context, bundle);
                    break;

                case 10002:
                    // 获取ClientID(CID)
                    onGetClientId(bundle);
                    break;
                default:
                    break;
            }
        }
    }

    private void onGetMessage(final Context context, final Bundle bundle) {
        // The runnable captures context and bundle and runs 100 ms later on the application's
        // handler, not within onReceive.
        OFashionGalaxyApplication.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doOnGetMessage(context, bundle);
            }
        }, 100);
    }

    private void doOnGetMessage(Context context, Bundle bundle) {
        byte[] payload = bundle.getByteArray("payload");
        if (payload != null) {
            String data = getPayload(payload);
            // An empty payload, or one without the substring "galaxy", is dropped.
            if(!TextUtils.isEmpty(data) && data.contains("galaxy")){
                ViewUtility.startMainActivityForULink(context, data);
            }
        }
    }

    private String getPayload(byte[] payload) {
        // Decodes with the platform default charset.
        return new String(payload);
    }

    private void onGetClientId(Bundle bundle) {
        String cid = bundle.getString("clientid");
        // A missing or empty id skips the event, storage and upload.
        if(!TextUtils.isEmpty(cid)){
            UmengUtil.OnUmengEvent("push_start");
            PrefUtil.getInstance().setPushId(cid);
            AppUtils.uploadPushId(cid);
        }
    }
}
