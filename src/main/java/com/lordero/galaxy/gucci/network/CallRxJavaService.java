package com.lordero.galaxy.gucci.network;

import com.lordero.galaxy.gucci.model.dto.ConfigDto;
import com.lordero.galaxy.gucci.model.dto.SimplestDto;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 使用Call模式访问网络，而非RxJava模式
 */
public interface CallRxJavaService {

    /**
     * 获取文件配置数据
     */
    @GET("getconfigdata")
    Call<ConfigDto> getConfigData(@QueryMap Map<String, Object> params);

    /**
     * 注册Push
     */
    @POST("post_getui_info")
    Call<SimplestDto> registerGetuiService(@Body Map<String, Object> params);
}
