/*
 * Wraps a goods-detail response. The parsed Original holds the detail bean and the auth info,
 * while a separate mutable list acts as the raw list for DtoList.
 */
package com.lordero.galaxy.gucci.model.dto_list;

import com.lordero.galaxy.gucci.model.base.BaseOriginal;
import com.lordero.galaxy.gucci.model.bean.GoodsDetail;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailDtoList extends DtoList {

    private Original original;
    /**
     * Starts empty rather than null, so getDtoList and the inherited getOrganizedDtoList return an
     * empty list until setGoodsDetailData replaces it.
     */
    private List<Object> goodsDetailData = new ArrayList<>();

    public Original getOriginal() {
        return original;
    }

    public List<Object> getGoodsDetailData() {
        return goodsDetailData;
    }

    public void setGoodsDetailData(List<Object> goodsDetailData) {
        this.goodsDetailData = goodsDetailData;
    }

    @Override
    public int getTotal() {
        // Reports zero whatever the content, so paging by total sees no items.
        return 0;
    }

    @Override
    public List<?> getDtoList() {
        return getGoodsDetailData();
    }

    @Override
    public BaseOriginal.AuthInfo getAuthInfo() {
        return original != null ? original.getAuth_info() : null;
    }

    public class Original extends BaseOriginal {
        private GoodsDetail data;

        public GoodsDetail getData() {
            return data;
        }
    }
}
