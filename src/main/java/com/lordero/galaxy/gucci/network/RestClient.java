/*
 * The constructor builds one OkHttp client and one Retrofit instance and creates three service
 * interfaces from them. Every service therefore shares the interceptors, the disk cache, the
 * converter and the callback thread. The accessors only return the services made here.
 */
package com.lordero.galaxy.gucci.network;

import android.content.Context;
import android.os.Handler;

import com.lordero.galaxy.gucci.constants.ConstantsRoseFashionGalaxy;
import com.lordero.galaxy.gucci.network.interceptor.CacheConfigInterceptor;
import com.lordero.galaxy.gucci.network.interceptor.SignatureHttpRequestInterceptor;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's REST client: one OkHttp client that signs every request and sets its cache policy,
 * with a disk cache, and the Retrofit services built on it. Call callbacks run on the handler's
 * thread (the main thread).
 */
public class RestClient {
    private final AllGetService allGetService;
    private final CallRxJavaService callRxJavaService;
    private final PostService postService;

    public RestClient(Context context, String baseUrl, Handler callbackHandler) {
        // Application interceptors run in the order they were added: signing first, then the cache
        // policy, before the request reaches the cache or the network. The disk cache lives under
        // the app cache directory and is capped at the configured size.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new SignatureHttpRequestInterceptor())
                .addInterceptor(new CacheConfigInterceptor())
                .cache(new Cache(new File(context.getCacheDir(), ConstantsRoseFashionGalaxy.CACHE_DIRECTORY_RETROFIT),
                        ConstantsRoseFashionGalaxy.CACHE_SIZE_RETROFIT))
                .build();
        // Retrofit rejects a null or malformed base URL here, so a missing API_BASE_URL value
        // fails at app start. callbackHandler::post sends the callbacks of enqueued Call objects
        // to the handler's thread. Gson converts the bodies, and the RxJava adapter lets service
        // methods return observables.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .callbackExecutor(callbackHandler::post)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        // Each create call returns a proxy that is built from the annotations on that interface.
        allGetService = retrofit.create(AllGetService.class);
        callRxJavaService = retrofit.create(CallRxJavaService.class);
        postService = retrofit.create(PostService.class);
    }

    public AllGetService getAllService() {
        return allGetService;
    }

    public CallRxJavaService getCallRxJavaService() {
        return callRxJavaService;
    }

    public PostService getPostService() {
        return postService;
    }
}
