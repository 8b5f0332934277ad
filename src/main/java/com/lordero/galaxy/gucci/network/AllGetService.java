package com.lordero.galaxy.gucci.network;

import com.lordero.galaxy.gucci.model.dto.ConfigDto;
import com.lordero.galaxy.gucci.model.dto_list.GoodsDetailDtoList;
import com.lordero.galaxy.gucci.model.dto_list.GoodsDtoList;
import com.lordero.galaxy.gucci.model.dto_list.MainHomeDataDtoList;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 所有Get请求的服务
 */
public interface AllGetService {

    /**
     * 获取文档配置
     */
    @GET("getconfigdata")
    Observable<ConfigDto> getConfigData(@QueryMap Map<String, Object> params);

    /**
     * 获取商品列表
     */
    @GET("get_goods_flow")
    Observable<GoodsDtoList> getGoodsList(@QueryMap Map<String, Object> params);

    /**
     * 首页数据
     */
    @GET("index")
    Observable<MainHomeDataDtoList> getMainHomeData(@QueryMap Map<String, Object> params);

    /**
     * 获取商品详情(galaxy版)
     */
    @GET("get_goods_detail")
    Observable<GoodsDetailDtoList> getGalaxyGoodsDetail(@QueryMap Map<String, Object> params);

}
