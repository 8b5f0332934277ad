/*
 * Wraps a goods-list response and reads goods, title and total out of the nested Original data. It
 * returns null or zero wherever a level of that chain is absent.
 */
package com.lordero.galaxy.gucci.model.dto_list;

import android.text.TextUtils;

import com.lordero.galaxy.gucci.model.base.BaseOriginal;
import com.lordero.galaxy.gucci.model.base.BaseOriginalWithTotal;
import com.lordero.galaxy.gucci.model.bean.Goods;
import com.lordero.galaxy.gucci.model.bean.GoodsData;
import com.lordero.galaxy.gucci.util.AppUtils;

import java.util.List;

public class GoodsDtoList extends DtoList
{
    private Original original;
    
    public Original getOriginal() {
        return original;
    }

    @Override
    public List<Goods> getDtoList() {
        // An empty goods list is returned as null, so callers and getOrganizedDtoList see null for
        // both missing and empty data.
        return original!=null && original.getData() != null && !AppUtils.isEmptyList(original.getData().getGoods())? original.getData().getGoods(): null;
    }

    @Override
    public BaseOriginal.AuthInfo getAuthInfo() {
        return  original!= null ? original.getAuth_info():null;
    }
    
    public String getTittle(){
        // An empty title also yields null, not an empty string.
        return original!=null && original.getData() != null &&!TextUtils.isEmpty(original.getData().getTitle())  ?original.getData().getTitle():  null;
    }

    @Override
    public int getTotal() {
        // The total comes from the inner data, not from the total that Original inherits from
        // BaseOriginalWithTotal.
        return original!=null && original.getData() != null ?original.getData().getTotal():0;
    }

    public class Original extends BaseOriginalWithTotal
    {
        private GoodsData data;

        public GoodsData getData() {
            return data;
        }
    }
}
