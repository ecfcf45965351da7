/*
 * Warning bar that inflates its own layout into itself and plays a slide-out animation when a
 * touch is lifted on it. The animation reports to a WarningBarAnimationListener that holds this
 * bar.
 */
package com.garviria.android.piccollage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.garviria.picsearch.google.R;

public class NoInternetWarningBar extends LinearLayout {
	private Animation slideOutAnimation;
	private Context context;
	public NoInternetWarningBar(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;
		
		LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with this view as the parent, so the layout's views become its children.
		li.inflate(R.layout.no_internet_warning_bar, this);

		// Being clickable makes the bar take the down event, so it also receives the later
		// ACTION_UP that starts the slide-out.
		setClickable(true);
		
		slideOutAnimation = AnimationUtils.loadAnimation(this.context, R.anim.slide_out_warning_bar);
		slideOutAnimation.setAnimationListener(animationListener);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent e){
	    // The raw action is compared, so ACTION_UP is matched and other actions only go to super.
	    switch (e.getAction()){
	    case MotionEvent.ACTION_UP:
	    	startAnimation(slideOutAnimation);
	    	break;
	    }
	    return super.onTouchEvent(e);
	}

	/**
	 * This field initializer runs before the constructor body, so the listener exists when the
	 * constructor sets it on the slide-out animation.
	 */
	Animation.AnimationListener animationListener = new WarningBarAnimationListener(this);
}
