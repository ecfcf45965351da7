package com.garviria.android.piccollage.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.widget.ListView;

import com.garviria.android.piccollage.view.adapters.DrawerItem;
import com.garviria.android.piccollage.view.adapters.DrawerMenuAdapter;
import com.garviria.picsearch.google.R;

/**
 * A screen with the navigation drawer; picking an item shows its fragment as the content.
 */
public abstract class AbsDrawerActivity extends BaseFragmentActivity {
    protected DrawerLayout drawerLayout;
    protected ListView drawerList;
    protected DrawerMenuAdapter drawerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homescreen);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerList = (ListView) findViewById(R.id.left_drawer);
        drawerAdapter = new DrawerMenuAdapter(this);
        drawerList.setAdapter(drawerAdapter);
        drawerList.setOnItemClickListener(new DrawerItemClickListener(this));
    }

    /** A login or logout on another screen changes the profile row. */
    @Override
    protected void onResume() {
        super.onResume();
        drawerAdapter.notifyDataSetChanged();
    }

    /**
     * An item that has no fragment of its own and stays selectable, such as the FAQ.
     */
    protected abstract void onStickyItemSelected(DrawerItem item);

    public void selectItem(int position, Bundle args) {
        DrawerItem item = drawerAdapter.getItemAt(position);
        drawerAdapter.notifyDataSetChanged();
        item.onSelected();
        Fragment fragment = item.createFragment(args);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
            drawerList.setItemChecked(position, true);
            setTitle(item.getTitle());
        } else if (item.isSticky()) {
            onStickyItemSelected(item);
        }
        drawerLayout.closeDrawer(drawerList);
    }
}
