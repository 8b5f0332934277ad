/*
 * Hosts one detail fragment that fills the window and is built from the goods id in the launch
 * intent.
 */
package com.lordero.galaxy.gucci.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.lordero.galaxy.gucci.fragment.DetailGoodsFragmen;

/**
 * Goods detail for the "key_gid" extra.
 */
public class DetailGoodsActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity already has the restored fragment, so adding another here would
        // stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, DetailGoodsFragmen.newInstance(getIntent().getStringExtra("key_gid")))
                    .commit();
        }
    }
}
