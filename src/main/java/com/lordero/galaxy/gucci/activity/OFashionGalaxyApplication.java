/*
 * Process-wide holder of shared services, reached through the static getInstance. onCreate first
 * sets the instance, then builds a main-thread handler, the patch manager and the REST client,
 * which posts its callbacks to that handler. Last, it starts loading the config.
 */
package com.lordero.galaxy.gucci.activity;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.alipay.euler.andfix.patch.PatchManager;
import com.lordero.galaxy.gucci.network.RestClient;
import com.lordero.galaxy.gucci.util.AppUtils;
import com.lordero.galaxy.gucci.util.ConfigUtil;

/**
 * The application: creates the REST client (its server comes from the API_BASE_URL meta-data of
 * the manifest), the patch manager, and loads the remote config.
 */
public class OFashionGalaxyApplication extends Application {

    private static OFashionGalaxyApplication instance;

    private Handler handler;
    private RestClient restClient;
    private PatchManager patchManager;

    public static OFashionGalaxyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run, so it is set before anything else is
        // created.
        instance = this;
        // Created before the REST client, which needs it as its callback executor.
        handler = new Handler(Looper.getMainLooper());
        patchManager = new PatchManager(this);
        restClient = new RestClient(this, AppUtils.getMetaValue(this, "API_BASE_URL"), handler);
        ConfigUtil.getInstance().loadConfig();
    }

    public RestClient getRestClient() {
        return restClient;
    }

    public Handler getHandler() {
        return handler;
    }

    public PatchManager getPatchManager() {
        return patchManager;
    }

    /**
     * Delegates to AppUtils; nothing is cached here.
     */
    public boolean isNetworkConnected() {
        return AppUtils.isConnectedV0();
    }
}
