/*
 * Base for response wrappers that carry a list. Subclasses supply the raw list and a total.
 * Callers may store a rebuilt list, which getOrganizedDtoList then prefers over the raw one.
 */
package com.lordero.galaxy.gucci.model.dto_list;

import com.lordero.galaxy.gucci.model.base.BaseDataTransferObject;
import com.lordero.galaxy.gucci.util.AppUtils;

import java.util.List;

/**
 * 从网络获取的最外层对象, 包含原始数据对象
 */
public abstract class DtoList extends BaseDataTransferObject {

    private List<?> organizedDtoList;

    /**
     * 返回重新构建的组合list.
     * 需要在调用之前为重建的list设置数据。如果没有重建的list, 返回原始list
     */
    public List<?> getOrganizedDtoList() {
        return organizedDtoList == null ? getDtoList() : organizedDtoList;
    }

    public void setOrganizedDtoList(List<?> organizedDtoList) {
        this.organizedDtoList = organizedDtoList;
    }

    /**
     * Returns the stored list with no fallback, so null here means no rebuilt list has been set.
     */
    public List<?> getRawOrganizedDtoList() {
        return organizedDtoList;
    }

    @Override
    @Deprecated
    public Object getDto() {
        if (AppUtils.isTonyDevice()) {
        }
        return getDtoList();
    }

    /**
     * 原始数据列表
     */
    @Deprecated
    public abstract List<?> getDtoList();

    /**
     * 获得总量
     */
    public abstract int getTotal();

}
