/*
 * Shows a paged staggered grid of goods filtered by keywords, type and sort order. initValue reads
 * the arguments and the first saved sort order, getUrlParams turns each non-empty value into a
 * request parameter, and doOrganizeData puts a sort header row before the goods on non-load-more
 * pages. While started, the fragment listens on the default EventBus; a filter event swaps the
 * sort order and reloads the list. Tapping a goods card opens its detail, and the search menu item
 * opens the search screen.
 */
package com.lordero.galaxy.gucci.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.lordero.galaxy.gucci.R;
import com.lordero.galaxy.gucci.activity.GoodsListActivity;
import com.lordero.galaxy.gucci.activity.OFashionGalaxyApplication;
import com.lordero.galaxy.gucci.activity.SearchInputActivity;
import com.lordero.galaxy.gucci.adapter.BaseRecyclerAdapter;
import com.lordero.galaxy.gucci.holder.GoodsInfoViewHolder;
import com.lordero.galaxy.gucci.holder.SearchResultSortViewHolder;
import com.lordero.galaxy.gucci.model.bean.Goods;
import com.lordero.galaxy.gucci.model.bean.GoodsConfigureOrder;
import com.lordero.galaxy.gucci.model.bean.SearchResultSortBean;
import com.lordero.galaxy.gucci.model.dto_list.DtoList;
import com.lordero.galaxy.gucci.model.dto_list.GoodsDtoList;
import com.lordero.galaxy.gucci.model.event.OnFilterSelectedEvent;
import com.lordero.galaxy.gucci.util.AppUtils;
import com.lordero.galaxy.gucci.util.PrefUtil;
import com.lordero.galaxy.gucci.util.UmengUtil;
import com.lordero.galaxy.gucci.util.ViewUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

/**
 * 商品列表
 */
public class GoodsListFragment extends RxBaseStaggerGridViewLoadingFragment {
    /**
     * selectedOrderId is sent as "oid". It starts as the first saved sort order and is replaced by
     * filter events.
     */
    private String keywords, typeId, selectedOrderId;
    /**
     * Only its first entry is used, to pick the starting sort order.
     */
    private List<GoodsConfigureOrder> orderList;

    /**
     * These bundle keys must match the ones initValue reads.
     */
    public static GoodsListFragment newInstance(String keywords, String typeId) {
        Bundle bundle = new Bundle();
        bundle.putString("keywords", keywords);
        bundle.putString("type_id", typeId);
        GoodsListFragment fragment = new GoodsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps the pair balanced, so filter
        // events arrive only while started and EventBus never sees a double registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected Map<String, Object> getUrlParams() {
        HashMap<String, Object> map = new HashMap<>();
        // Null or empty values are left out, e.g. keywords "bag", typeId "" and oid "3" give
        // {keywords=bag, oid=3}.
        if (!TextUtils.isEmpty(keywords)) {
            map.put("keywords", keywords);
        }
        if (!TextUtils.isEmpty(typeId)) {
            map.put("type_id", typeId);
        }
        if (!TextUtils.isEmpty(selectedOrderId)) {
            map.put("oid", selectedOrderId);
        }
        return map;
    }

    @Override
    protected void bindCustomViewHolder(BaseRecyclerAdapter recyclerAdapter) {
        recyclerAdapter.bind(SearchResultSortBean.class, SearchResultSortViewHolder.class);
        recyclerAdapter.bind(Goods.class, GoodsInfoViewHolder.class);
    }

    @Override
    protected void onItemClick(Object tag, int position, View triggeredView) {
        // Only taps on the card view act, and for those the tag is cast to Goods.
        switch (triggeredView.getId()) {
            case R.id.card_view:
                UmengUtil.OnUmengEvent("galaxy_open_goods_detail_from_goods_list");
                ViewUtility.navigateIntoDetailGoods(getActivity(), ((Goods) tag).getGid());
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isUsingSpecialPagination() {
        // The sort header row is not a goods, so the next page's start counts pages, not rows.
        return true;
    }

    @Override
    protected Observable getDataObservable(boolean forceRefresh) {
        return OFashionGalaxyApplication.getInstance().getRestClient().getAllService().getGoodsList(getAllRequestUrlParams());
    }

    @Override
    public void doOrganizeData(DtoList dtoList) {
        if (dtoList instanceof GoodsDtoList) {
            GoodsDtoList listDto = (GoodsDtoList) dtoList;
            // An empty page leaves the organized list unset.
            if (!AppUtils.isEmptyList(listDto.getDtoList())) {
                PrefUtil.getInstance().saveGoodsOrder(listDto.getOriginal().getData());
                List<Object> organizedData = new ArrayList<>();
                // The header row is added only when not loading more, e.g. a first page of 20
                // goods gives 21 rows and a following page of 20 gives 20.
                if (!isLoadingMore()) {
                    organizedData.add(new SearchResultSortBean());
                }
                organizedData.addAll(listDto.getDtoList());
                listDto.setOrganizedDtoList(organizedData);
            }
        }
    }

    @Override
    public void doOnDataRetrieved(DtoList dtoList) {
        super.doOnDataRetrieved(dtoList);
        // Assumes a GoodsDtoList response and a GoodsListActivity host; any other type throws
        // ClassCastException.
        GoodsDtoList listDto = (GoodsDtoList) dtoList;
        String title = listDto.getTittle();
        if (!TextUtils.isEmpty(title)) {
            ((GoodsListActivity) getActivity()).setCustomTitle(title);
        }
    }

    @Override
    protected void initValue() {
        setHasOptionsMenu(true);
        keywords = getArguments().getString("keywords");
        typeId = getArguments().getString("type_id");
        orderList = PrefUtil.getInstance().getSortOrderList();
        // With no saved orders selectedOrderId stays null, so no "oid" is sent.
        selectedOrderId = null != orderList && !orderList.isEmpty() ? orderList.get(0).getOid() : null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_search) {
            doSearchAction();
        }
        return super.onOptionsItemSelected(item);
    }

    private void doSearchAction() {
        UmengUtil.OnUmengEvent("galaxy_open_search_from_goods_list");
        Intent intent = new Intent(getActivity(), SearchInputActivity.class);
        startActivity(intent);
    }

    @Subscribe
    public void onEvent(OnFilterSelectedEvent event) {
        // The event's id replaces the sort order, and the loading view is shown before refreshData
        // so the request goes out with the new "oid".
        this.selectedOrderId = event.getFilterId();
        showLoadingView();
        refreshData();
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        //do nothing
    }
}
