/*
 * Rewrites the Cache-Control header of each outgoing request before it proceeds down the OkHttp
 * chain. Requests carrying a non-empty marker header get a 360-day lifetime, and all others get
 * one second. When offline, only-if-cached asks OkHttp to answer from its cache, within the same
 * staleness limit.
 */
package com.lordero.galaxy.gucci.network.interceptor;

import android.text.TextUtils;

import com.lordero.galaxy.gucci.util.AppUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 配置每个请求的cache-control, 请求header中带有强制缓存标识时使用长期缓存
 */
public final class CacheConfigInterceptor implements Interceptor {

    /**
     * 60*60*24*360 = 31,104,000 seconds, which fits in int, so the int multiplication does not
     * overflow before widening to long.
     */
    private static final long MAX_AGE_360_DAYS = 60 * 60 * 24 * 360;
    private static final long DISABLE_CACHE = 1;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        Request originalRequest = chain.request();

        Request request;
        // The header call replaces any existing Cache-Control value instead of adding a second
        // one.
        if (forceUseCache(originalRequest)) {
            //使用强制缓存
            request =
                    originalRequest
                            .newBuilder()
                            .header("Cache-Control", AppUtils.isConnected()
                                    ? "public, max-age=" + MAX_AGE_360_DAYS + ", max-stale=" + MAX_AGE_360_DAYS
                                    : "public, only-if-cached, max-stale=" + MAX_AGE_360_DAYS)
                            .build();
        } else {
            request =
                    originalRequest
                            .newBuilder()
                            .header("Cache-Control", AppUtils.isConnected()
                                    ? "public, max-age=" + DISABLE_CACHE + ", max-stale=" + DISABLE_CACHE
                                    : "public, only-if-cached, max-stale=" + DISABLE_CACHE)
                            .build();
        }

        return chain.proceed(request);

    }

    /**
     * 检查header中是否带有强制缓存标识
     * @param originalRequest request对象
     * @return 是否使用强制缓存
     */
    private boolean forceUseCache(Request originalRequest) {
        // Only presence matters: any non-empty value of this header turns the long cache on.
        return !TextUtils.isEmpty(originalRequest.header("user_cache_for_card_view"));
    }

}
