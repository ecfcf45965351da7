/*
 * LinearLayout that passes every key event reaching dispatchKeyEvent to an optional
 * KeyEventListener before normal dispatch. The listener only observes; touch handling is left to
 * the parent class.
 */
package com.garviria.android.piccollage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class CustomRelativeLayout extends LinearLayout
{

    /**
     * Stays null until set, and then no listener is called.
     */
    private KeyEventListener keyListener;

    public CustomRelativeLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public CustomRelativeLayout(Context context)
    {
        super(context);
    }

    public void setDispatchKeyEventListener(KeyEventListener l)
    {
        this.keyListener = l;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        if (keyListener != null)
        {
            // Whatever the listener does, super.dispatchKeyEvent alone decides whether the event
            // counts as handled.
            keyListener.onDispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        return super.onTouchEvent(event);
    }

}
