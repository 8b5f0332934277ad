/*
 * Builds the launcher screen: a drawer holding an expandable list of goods types, and a content
 * area holding the home fragment. The home fragment gets this activity as its refresh callback.
 * refreshMainActivity stores a new type list, and notifyDataSetChanged shows whatever list was
 * stored last, so a list appears only after both calls in that order. The action-bar home button
 * toggles the drawer, and the type list adapter closes it through closeDrawer.
 */
package com.lordero.galaxy.gucci.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.widget.ExpandableListView;

import com.lordero.galaxy.gucci.R;
import com.lordero.galaxy.gucci.adapter.GoodsTypeListAdapter;
import com.lordero.galaxy.gucci.callback.CloseDrawerCallBack;
import com.lordero.galaxy.gucci.callback.RefreshMainActivityCallBack;
import com.lordero.galaxy.gucci.fragment.MainHomeFragment;
import com.lordero.galaxy.gucci.model.bean.GoodsTypeInfo;
import com.lordero.galaxy.gucci.util.ConfigUtil;
import com.lordero.galaxy.gucci.util.ViewUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Launcher: the home feed (MainHomeFragment) with a drawer of goods types. A "data" extra (a
 * galaxy:// link from a push message) is followed once the activity is up.
 */
public class MainActivity extends FragmentActivity implements RefreshMainActivityCallBack, CloseDrawerCallBack {

    private DrawerLayout drawerLayout;
    private GoodsTypeListAdapter goodsTypeListAdapter;
    /**
     * Set by refreshMainActivity on the loading thread, shown by notifyDataSetChanged on the main
     * thread.
     */
    private volatile List<GoodsTypeInfo> goodsTypes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        ExpandableListView goodsTypeList = (ExpandableListView) findViewById(R.id.elv_goods_type);
        // The adapter starts with the same empty list object; later lists reach it only through
        // notifyDataSetChanged.
        goodsTypeListAdapter = new GoodsTypeListAdapter(this, goodsTypeList, goodsTypes);
        goodsTypeListAdapter.setCloseDrawer(this);
        goodsTypeList.setAdapter(goodsTypeListAdapter);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        // A configured title replaces the default; when the config has none (null), the current
        // title stays.
        String appTitle = ConfigUtil.getInstance().getAppTitle();
        if (appTitle != null) {
            setCustomTitle(appTitle);
        }

        // After recreation the fragment manager has already restored the home fragment, so it is
        // looked up first and created only when missing. setRefresh runs in both cases, so the
        // fragment always holds this activity instance.
        MainHomeFragment homeFragment = (MainHomeFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (homeFragment == null) {
            homeFragment = MainHomeFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, homeFragment).commit();
        }
        homeFragment.setRefresh(this);
        // Runs on every onCreate, including recreation, with the data extra of the intent; the
        // extra is null when absent.
        ViewUtility.navigateULink(this, getIntent().getStringExtra("data"), true);
    }

    public void setCustomTitle(String title) {
        setTitle(title);
    }

    @Override
    public void refreshMainActivity(List<GoodsTypeInfo> types) {
        // A null list becomes an empty one, so the adapter is never handed null. Only the
        // reference changes here; the drawer updates on the next notifyDataSetChanged.
        goodsTypes = types != null ? types : new ArrayList<>();
    }

    @Override
    public void notifyDataSetChanged() {
        // The adapter receives the latest stored list before it is told to redraw.
        goodsTypeListAdapter.setmData(goodsTypes);
        goodsTypeListAdapter.notifyDataSetChanged();
    }

    @Override
    public void closeDrawer() {
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button toggles the drawer instead of navigating up, and the event counts as
        // handled either way.
        if (item.getItemId() == android.R.id.home) {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                drawerLayout.openDrawer(GravityCompat.START);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
