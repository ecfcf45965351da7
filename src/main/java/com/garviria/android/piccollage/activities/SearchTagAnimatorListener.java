/*
 * Animation listener that, once the animation ends, opens SearchResultActivity from the given
 * fragment with the SearchTag passed as the "extra_search_tag" extra; start, cancel and repeat do
 * nothing.
 */
package com.garviria.android.piccollage.activities;

import android.content.Intent;

import com.garviria.android.piccollage.model.gson.SearchTag;
import com.nineoldandroids.animation.Animator;

class SearchTagAnimatorListener implements Animator.AnimatorListener {

    final SearchTag searchTag;
    final TagsActivity.PlaceholderFragment fragment;

    SearchTagAnimatorListener(TagsActivity.PlaceholderFragment fragment, SearchTag searchTag) {
        this.fragment = fragment;
        this.searchTag = searchTag;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Also runs after a cancel, since Animator calls onAnimationEnd after onAnimationCancel;
        // the fragment must still be attached, or getActivity() is null.
        Intent intent = new Intent(fragment.getActivity(), SearchResultActivity.class);
        intent.putExtra("extra_search_tag", searchTag);
        fragment.startActivity(intent);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
