/*
 * Hosts one search fragment that fills the window.
 */
package com.lordero.galaxy.gucci.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.lordero.galaxy.gucci.fragment.SearchFragment;

/**
 * Search box with the search history.
 */
public class SearchInputActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on recreation, when the fragment manager has already restored the fragment, to
        // avoid a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, SearchFragment.newInstance())
                    .commit();
        }
    }
}
