package com.lordero.galaxy.gucci.network;

import com.lordero.galaxy.gucci.model.bean.StatusData;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 含有POST请求的服务接口
 */
public interface PostService {

    /**
     * 提交喜爱
     */
    @POST("post_favorite_goods")
    Observable<StatusData> postFavoriteGoods(@Body Map<String, Object> params);

    /**
     * 更新头像
     */
    @POST("set_user_avatar_image")
    Observable<StatusData> updateAccountPhoto(@Body Map<String, Object> params);
}
