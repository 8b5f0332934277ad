/*
 * Hosts one list fragment that fills the window and is built from the search keywords and type id
 * extras; either may be absent and then arrives as null.
 */
package com.lordero.galaxy.gucci.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.lordero.galaxy.gucci.fragment.GoodsListFragment;

/**
 * Goods list for the "keywords" and/or "type_id" extras (see ViewUtility.navigateIntoSearchResult).
 */
public class GoodsListActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs only on first creation. After recreation the fragment manager restores the
        // fragment itself, so adding it again would duplicate it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, GoodsListFragment.newInstance(
                            getIntent().getStringExtra("keywords"), getIntent().getStringExtra("type_id")))
                    .commit();
        }
    }

    /**
     * Public so that code outside the activity can set its window title.
     */
    public void setCustomTitle(String title) {
        setTitle(title);
    }
}
