/*
 * Shows the home feed in a staggered grid, built from one home-data request to the REST service.
 * doOrganizeData flattens the response's sections into one ordered list of mixed objects, and the
 * classes bound in bindCustomViewHolder decide how each object is drawn. onItemClick routes taps
 * by view id to goods detail, search results or a brand story page. The options menu adds search
 * and share actions. The refreshMainActivity callback is shared state: it must be supplied through
 * setRefresh before the first result that is not a load-more page, because both data hooks call it
 * for such results without a null check.
 */
package com.lordero.galaxy.gucci.fragment;

import android.app.FragmentManager;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.lordero.galaxy.gucci.R;
import com.lordero.galaxy.gucci.activity.MainActivity;
import com.lordero.galaxy.gucci.activity.OFashionGalaxyApplication;
import com.lordero.galaxy.gucci.activity.SearchInputActivity;
import com.lordero.galaxy.gucci.adapter.BaseRecyclerAdapter;
import com.lordero.galaxy.gucci.callback.RefreshMainActivityCallBack;
import com.lordero.galaxy.gucci.holder.BrandInfoViewHolder;
import com.lordero.galaxy.gucci.holder.GoodsInfoViewHolder;
import com.lordero.galaxy.gucci.holder.MainHomeItemInfoViewHolder;
import com.lordero.galaxy.gucci.holder.MainHomeRecommendCompetitiveProductsViewHolder;
import com.lordero.galaxy.gucci.holder.MainHomeRecommendGoodsTitleViewHolder;
import com.lordero.galaxy.gucci.model.bean.BrandInfo;
import com.lordero.galaxy.gucci.model.bean.Goods;
import com.lordero.galaxy.gucci.model.bean.MainHomeItemInfo;
import com.lordero.galaxy.gucci.model.bean.MainHomeRecommendGoodsTitle;
import com.lordero.galaxy.gucci.model.bean.MainHomeRecommentCompetitiveProductsData;
import com.lordero.galaxy.gucci.model.bean.MainHomeRecommentGoodsData;
import com.lordero.galaxy.gucci.model.dto_list.DtoList;
import com.lordero.galaxy.gucci.model.dto_list.MainHomeDataDtoList;
import com.lordero.galaxy.gucci.util.AppUtils;
import com.lordero.galaxy.gucci.util.ConfigUtil;
import com.lordero.galaxy.gucci.util.ImageUtils;
import com.lordero.galaxy.gucci.util.UmengUtil;
import com.lordero.galaxy.gucci.util.ViewUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class MainHomeFragment extends RxBaseStaggerGridViewLoadingFragment {

    /**
     * Callback into the hosting screen. It is set only by setRefresh and is dereferenced for
     * refresh (non-load-more) results, so it has to be set before data arrives.
     */
    private RefreshMainActivityCallBack refreshMainActivity;

    public static MainHomeFragment newInstance() {
        return new MainHomeFragment();
    }

    /**
     * Pairs each model class with a view holder class. The classes that doOrganizeData puts into
     * the list therefore decide which row type appears, so a new section type needs a pairing
     * here.
     */
    @Override
    protected void bindCustomViewHolder(BaseRecyclerAdapter adapter) { // the following code works for mainhome event view.
        adapter.bind(BrandInfo.class, BrandInfoViewHolder.class);
        adapter.bind(MainHomeRecommentCompetitiveProductsData.class, MainHomeRecommendCompetitiveProductsViewHolder.class);
        adapter.bind(MainHomeItemInfo.class, MainHomeItemInfoViewHolder.class);
        adapter.bind(MainHomeRecommendGoodsTitle.class, MainHomeRecommendGoodsTitleViewHolder.class);
        adapter.bind(Goods.class, GoodsInfoViewHolder.class);
    }

    @Override
    protected void onItemClick(Object tag, int position, View view) {
        // Dispatches on the id of the clicked view. How the tag is read depends on that view.
        switch (view.getId()) {
            case R.id.card_view: // jump into goods details.
                UmengUtil.OnUmengEvent("galaxy_open_goods_detail_from_main_home");
                // For card views the tag must be a Goods; any other object here would fail the
                // cast.
                ViewUtility.navigateIntoDetailGoods(getActivity(), ((Goods) tag).getGid());
                break;
            case R.id.div_item_pic: // jump into search result.
                UmengUtil.OnUmengEvent("galaxy_open_goods_list_from_main_home");
                // The item comes from the view's own tag stored under the div_item_pic key, not
                // from the tag argument. Only its first-level type id is passed on, with a null
                // keyword.
                MainHomeItemInfo info = (MainHomeItemInfo) view.getTag(R.id.div_item_pic);
                ViewUtility.navigateIntoSearchResult(getActivity(), null, info.getFirst_level_type_id());
            default:
                // Opens the brand story page, using the brand's URL and name, only when the bound
                // object is a BrandInfo.
                if (tag instanceof BrandInfo) {
                    UmengUtil.OnUmengEvent("galaxy_open_brand_story_from_main_home");
                    ViewUtility.navigateWebView(getActivity(), ((BrandInfo) tag).getBrandstory_url(), ((BrandInfo) tag).getName_c());
                }
                break;
        }
    }

    @Override
    protected Observable getDataObservable(boolean forceRefresh) {
        // forceRefresh is not consulted. The request parameters come from getAllRequestUrlParams.
        return OFashionGalaxyApplication.getInstance().getRestClient().getAllService().getMainHomeData(getAllRequestUrlParams());
    }

    @Override
    public void doOrganizeData(DtoList event) {
        // 将不同的留-都加入到一个List里面.
        MainHomeDataDtoList mainHomeDataDtoList = (MainHomeDataDtoList) event;
        // Order of the result: brand header, recommended products block, home items in server
        // order, then an optional goods title row followed by the goods. Example: brand present,
        // recommendation null, three items with one null, and a goods flow titled "New" holding 10
        // goods gives 1 + 2 + 1 + 10 = 14 entries.
        List<Object> organizedDataList = new ArrayList<>();
        if (mainHomeDataDtoList.getBrandInfo() != null) {
            organizedDataList.add(mainHomeDataDtoList.getBrandInfo());
        }
        if (mainHomeDataDtoList.getRecommendGoodsInfo() != null) {
            organizedDataList.add(mainHomeDataDtoList.getRecommendGoodsInfo());
        }
        if (!AppUtils.isEmptyList(mainHomeDataDtoList.getMainHomeItemInfo())) {
            List<MainHomeItemInfo> itemInfoList = mainHomeDataDtoList.getMainHomeItemInfo();
            // Null entries are skipped one by one, so a single missing item does not drop the rest
            // of the list.
            for (MainHomeItemInfo mainHomeItemInfo : itemInfoList) {
                if (mainHomeItemInfo != null) {
                    organizedDataList.add(mainHomeItemInfo);
                }
            }
        }
        if (mainHomeDataDtoList.getGoodsFlow() != null) {
            MainHomeRecommentGoodsData recommentGoodsData = mainHomeDataDtoList.getGoodsFlow();
            // The title row is added only for a non-empty title, so goods can appear with no
            // header above them.
            if (!TextUtils.isEmpty(recommentGoodsData.getTitle())) {
                organizedDataList.add(new MainHomeRecommendGoodsTitle(recommentGoodsData.getTitle()));
            }
            if (!AppUtils.isEmptyList(recommentGoodsData.getGoods())) {
                organizedDataList.addAll(recommentGoodsData.getGoods());
            }
        }
        // The flattened list is stored back on the same response object rather than returned.
        mainHomeDataDtoList.setOrganizedDtoList(organizedDataList);
        // Type info goes to the activity only for non-load-more results, so later pages leave the
        // activity as it was.
        if (!isLoadingMore()) {
            refreshMainActivity.refreshMainActivity(mainHomeDataDtoList.getTypeInfo());
        }

    }

    public void setRefresh(RefreshMainActivityCallBack refresh) {
        this.refreshMainActivity = refresh;
    }

    @Override
    public boolean isUsingSpecialPagination() {
        return true;
    }

    @Override
    protected Map<String, Object> getUrlParams() {
        return null;
    }

    @Override
    protected void initValue() {
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected would not be invoked
        // for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void doOnDataRetrieved(DtoList event) {
        // The activity is notified before the base class handles the result, and again only for
        // results that are not load-more pages.
        if (!isLoadingMore()) {
            refreshMainActivity.notifyDataSetChanged();
        }
        super.doOnDataRetrieved(event);
        MainHomeDataDtoList data = (MainHomeDataDtoList) event;
        String title = data.getTitle();
        // The title is replaced only when the response carries a non-empty one. The cast requires
        // the host to be MainActivity.
        if (!TextUtils.isEmpty(title)) {
            ((MainActivity) getActivity()).setCustomTitle(title);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Both menu resources are inflated into the same menu: search first, then share.
        inflater.inflate(R.menu.search, menu);
        inflater.inflate(R.menu.share, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_search) {
            doSearchAction();
        } else if (item.getItemId() == R.id.menu_share) {
            doShare();
        }
        // The superclass result is returned whether or not one of the two items was handled here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {

    }

    private void doSearchAction() {
        Intent intent = new Intent(getActivity(), SearchInputActivity.class);
        startActivity(intent);
    }

    private void doShare() {
        // Only the friends title uses app_share_title; the friend-circle title and both content
        // strings all use app_share_content.
        String titleWechatFriends = getString(R.string.app_share_title);
        String titleWechatFriendCircle = getString(R.string.app_share_content);
        String contentWechatFriends = getString(R.string.app_share_content);
        String contentWechatCircle = getString(R.string.app_share_content);
        String actionUrl;
        String imageUrl;
        // The share link and image come from the config. If reading either one throws, both fall
        // back to the built-in values below.
        try {
            actionUrl = ConfigUtil.getInstance().getConfig().getApp_share_url();
            imageUrl = ImageUtils.constructImageUrlWebP240(ConfigUtil.getInstance().getConfig().getApp_share_image_url());
        } catch (final Exception e) {
            e.printStackTrace();
            actionUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.lordero.ofashion&ckey=YOUR_CKEY";
            imageUrl = "http://www.brand-site.example/images/201601/1-logo.png";
        }
        // The dialog is shown through the activity's framework FragmentManager, under the tag
        // "share".
        FragmentManager fm = getActivity().getFragmentManager();
        ShareFragment.newInstance(null, titleWechatFriends,
                titleWechatFriendCircle, contentWechatFriends,
                contentWechatCircle, titleWechatFriends, actionUrl, imageUrl, true)
                .show(fm, "share");
    }
}
