/*
 * Listens to one bar's animation and acts only on its end; start and repeat do nothing.
 */
package com.garviria.android.piccollage.view;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the warning bar once its slide-out has ended.
 */
class WarningBarAnimationListener implements Animation.AnimationListener {
    final NoInternetWarningBar bar;

    WarningBarAnimationListener(NoInternetWarningBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE, unlike INVISIBLE, also gives up the bar's space in the layout.
        bar.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
