/*
 * Hosts a fragment that shows the tags of one group in a grid. The grid's adapter is filled by a
 * background loader and a UI-thread continuation, and both are given the fragment. A tapped cell
 * briefly fades, and the tapped tag is handed to an animation listener.
 */
package com.garviria.android.piccollage.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.garviria.android.piccollage.api.ApiFactory;
import com.garviria.android.piccollage.api.SearchApi;
import com.garviria.android.piccollage.model.TagGroup;
import com.garviria.picsearch.google.R;
import com.nineoldandroids.animation.ObjectAnimator;

import bolts.Task;

/**
 * The tags of a tag group (the "tag_group" extra); a tap on a tag shows its collages.
 */
public class TagsActivity extends BaseFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_container);
        // The fragment is added only on first creation; after a recreation the fragment manager
        // restores it.
        if (savedInstanceState == null) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
    }

    /** The grid of a group's tags, loaded in the background. */
    public static class PlaceholderFragment extends Fragment {
        /**
         * These three fields are set in onCreateView. The loader, its continuation and the click
         * listener receive this fragment and can reach them after that point.
         */
        SearchApi tagsService;
        TagGroup tagGroup;
        SearchTagAdapter tagAdapter;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            GridView grid = (GridView) inflater.inflate(R.layout.fragment_tags, container, false);
            // The group falls back to "featured" when there are no arguments or no "tag_group"
            // value.
            String group = getArguments() == null ? null : getArguments().getString("tag_group");
            tagGroup = new TagGroup(group != null ? group : "featured");
            tagsService = ApiFactory.createApi();
            tagAdapter = new SearchTagAdapter(getActivity());
            grid.setAdapter(tagAdapter);
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View cell, int position, long id) {
                    // The pulse takes the cell from full opacity to 0.4 and back to full over 300
                    // ms. What follows the tap is left to the listener.
                    ObjectAnimator pulse = ObjectAnimator.ofFloat(cell, "alpha", 1f, 0.4f, 1f).setDuration(300);
                    pulse.addListener(new SearchTagAnimatorListener(PlaceholderFragment.this, tagAdapter.getSearchTag(position)));
                    pulse.start();
                }
            });
            // Loading starts on each onCreateView, so a recreated view loads its tags again.
            Task.callInBackground(new TagsLoadCallable(this)).continueWith(new TagsLoadContinuation(this), Task.UI_THREAD_EXECUTOR);
            return grid;
        }
    }
}
