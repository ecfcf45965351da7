/*
 * Image view that can be toggled into a checked state. In that state it is drawn with a
 * translucent fill, a border stroke and a tick bitmap over the image. When unchecked and without a
 * drawable, it shows a flat gray placeholder instead. The drawing objects are static and shared by
 * every instance, so onDraw sets the color and style it needs before each draw rather than relying
 * on earlier state.
 */
package com.garviria.android.piccollage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.garviria.android.util.DisplayUtils;
import com.garviria.picsearch.google.R;

public class CheckableImageView extends ImageView
{
    /**
     * Shared across all instances so onDraw allocates nothing; they are only touched from drawing.
     */
    private static RectF bounds = new RectF();
    private static Matrix identityMatrix = new Matrix();
    private static Paint paint = new Paint();
    /**
     * Decoded lazily on the first checked draw, then reused by every instance.
     */
    private static Bitmap tickBitmap;

    private boolean checked;
    /**
     * ARGB values: an opaque blue for the border, and the same blue at low alpha (0x62) for the
     * fill.
     */
    private int colorCheckedStroke = 0xff33B5E5;
    private int checkedColor = 0x6233B5E5;

    static
    {
        paint.setAntiAlias(true);
    }

    public CheckableImageView(Context context)
    {
        super(context);
    }

    public CheckableImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public CheckableImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public void setColorCheckedStroke(int colorCheckedStroke)
    {
        this.colorCheckedStroke = colorCheckedStroke;
    }

    public boolean isChecked()
    {
        return checked;
    }

    /**
     * Callers that change many views can pass false and repaint once themselves.
     */
    public void setChecked(boolean checked, boolean invalidate)
    {
        this.checked = checked;
        if (invalidate) invalidate();
    }

    public void setCheckedColor(int checkedColor)
    {
        this.checkedColor = checkedColor;
    }

    public void toggleChecked(boolean invalidate)
    {
        setChecked(!checked, invalidate);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // Bounds are in the view's own coordinates, from its width and height.
        bounds.set(0, 0, getRight() - getLeft(), getBottom() - getTop());

        if (!isChecked())
        {
            if (getDrawable() == null)
            {
                paint.setColor(0xffD9D9D9);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(bounds, paint);
            }
        }
        else
        {
            paint.setColor(checkedColor);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(bounds, paint);

            paint.setColor(colorCheckedStroke);
            // The border is 4 dp wide, for example 8 px at density 2.
            paint.setStrokeWidth(4 * DisplayUtils.getDensity(getContext()));
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(bounds, paint);

            if (tickBitmap == null)
            {
                tickBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.text_selected_tick);
            }
            // The identity matrix draws the tick at its natural pixel size in the top-left corner,
            // with no paint.
            canvas.drawBitmap(tickBitmap, identityMatrix, null);
        }
    }
}
