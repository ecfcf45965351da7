package com.garviria.android.piccollage.activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.garviria.android.piccollage.view.adapters.FragmentTabAdapter;
import com.garviria.android.piccollage.view.fragments.SearchCollageFragment;
import com.garviria.android.piccollage.view.fragments.SearchUserFragment;
import com.garviria.picsearch.google.R;

/**
 * Search, in two tabs: collages by tag, and users by name.
 */
public class CollageSearchActivity extends BaseFragmentActivity {
    ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage_search);
        FragmentTabAdapter tabs = new FragmentTabAdapter(this);
        tabs.addTab(SearchCollageFragment.class.getName(), getString(R.string.collage), "search_collages");
        tabs.addTab(SearchUserFragment.class.getName(), getString(R.string.users), "search_users");
        pager = (ViewPager) findViewById(R.id.search_pager);
        pager.setAdapter(tabs);
        tabOpens(R.id.tab_collages, 0);
        tabOpens(R.id.tab_users, 1);
    }

    private void tabOpens(int tabId, final int page) {
        findViewById(tabId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(page);
            }
        });
    }
}
