package com.garviria.android.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

import com.garviria.android.piccollage.model.ImageException;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {
    /**
     * Rotates an image by the given angle.
     *
     * @param source      The original image.
     * @param rotation    The rotation angle, in degrees.
     * @param needRecycle flags; if bit 2 is set, the source bitmap is recycled
     *                    when a new bitmap was created
     * @return the rotated bitmap, or the source if the rotation is zero
     * @throws ImageException if there is not enough memory for the rotated bitmap
     */
    @SuppressWarnings("unused")
    public static Bitmap rotate(Bitmap source, float rotation, int needRecycle) {
        if (rotation != 0) { // rotate image
            // Only bit 2 of the flags matters; other bits are ignored.
            boolean recycle = (needRecycle & 2) != 0;
            Matrix m = new Matrix();
            m.postRotate(rotation);
            try {
                Bitmap transformed = Bitmap.createBitmap(source, 0, 0,
                    source.getWidth(), source.getHeight(), m, true);

                // createBitmap may return the source itself, which must not be recycled then.
                if (recycle && source != transformed) {
                    source.recycle();
                }
                source = transformed;
            } catch (OutOfMemoryError error) {
                // thrown without being declared by this method
                throw sneakyThrow(new ImageException(error));
            }
        }
        return source;
    }

    /**
     * Draws the drawable into a new bitmap of the same width that is taller by
     * length pixels; the drawable's content is shifted down by length.
     *
     * @param bitmapDrawable The original image.
     * @param length         The number of pixels to add to the height
     * @return extended bitmap
     * @throws ImageException if there is not enough memory for the new bitmap
     */
    @SuppressWarnings("unused")
    public static BitmapDrawable extendBottom(BitmapDrawable bitmapDrawable, int length)
        throws ImageException {
        Bitmap destBitmap = null;
        Canvas destCanvas = new Canvas();

        Rect rect = bitmapDrawable.getBounds();
        try {
            // Height grows by length; a negative length shrinks it, and a total of zero or less
            // makes createBitmap fail.
            destBitmap = Bitmap.createBitmap(rect.width(), rect.height() + length, Bitmap.Config.ARGB_8888);
            destCanvas.setBitmap(destBitmap);

            // The shift leaves the added rows at the top, above the drawn content.
            destCanvas.translate(0, length);
            bitmapDrawable.draw(destCanvas);
            return new BitmapDrawable(destBitmap);
        } catch (OutOfMemoryError error) {
            throw new ImageException(error);
        }
    }

    public static byte[] toJpegBytes(Bitmap bitmap) {
        if (bitmap == null) {
            // A null bitmap is treated like an allocation that ran out of memory.
            throw new OutOfMemoryError();
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
        byte[] output = bos.toByteArray();
        // The input is always recycled, so callers must not use it afterwards.
        bitmap.recycle();
        return output;
    }

    public static int getWidth(BitmapDrawable bitmapDrawable) {
        if (bitmapDrawable == null) {
            throw new IllegalArgumentException("BitmapDrawable cannot be null");
        }
        int width = bitmapDrawable.getMinimumWidth();
        // Falls back to the bitmap's own size when the drawable reports none.
        if (width <= 0) {
            Bitmap b = bitmapDrawable.getBitmap();
            if (b != null) {
                width = b.getWidth();
            } else {
                throw new IllegalArgumentException(
                    "BitmapDrawable has no Bitmap inside to obtain width");
            }
        }
        return width;
    }

    public static int getHeight(BitmapDrawable bitmapDrawable) {
        if (bitmapDrawable == null) {
            throw new IllegalArgumentException("BitmapDrawable cannot be null");
        }
        int height = bitmapDrawable.getMinimumHeight();
        if (height <= 0) {
            Bitmap b = bitmapDrawable.getBitmap();
            if (b != null) {
                height = b.getHeight();
            } else {
                throw new IllegalArgumentException(
                    "BitmapDrawable has no Bitmap inside to obtain height");
            }
        }
        return height;
    }

    /**
     * Scale given bitmap b to fit in the specified "length".
     * For example, if b is 720 x 1280 and targetLength is 416,
     * then this method will return a 234 x 416 bitmap.
     */
    public static Bitmap scaleToFit(Bitmap source, int targetLength) {
        if (source == null) {
            return source;
        }

        if (targetLength < 0) { // targetLength can be equal to zero
            throw new IllegalArgumentException("Target length should be greater than zero => " + targetLength);
        }

        // If target length is zero, we do not scale down the image to 0x0,
        // instead, we treat it as keeping the original size.
        if (targetLength == 0) {
            return source;
        }

        Bitmap result = source;
        int bitmapWidth = source.getWidth(), bitmapHeight = source.getHeight();

        // Bitmaps already within the limit are returned unchanged and not recycled.
        if (bitmapWidth > targetLength || bitmapHeight > targetLength) {
            int dw, dh;
            if (bitmapWidth >= bitmapHeight) {
                dw = targetLength;
                // The long side becomes targetLength; the short side is truncated, e.g. 1280x720
                // to 416 gives 416x234.
                dh = (int) ((float) bitmapHeight / bitmapWidth * targetLength);
            } else {
                dw = (int) ((float) bitmapWidth / bitmapHeight * targetLength);
                dh = targetLength;
            }
            result = Bitmap.createScaledBitmap(source, dw, dh, true);
            // The source is recycled only when a new bitmap replaced it.
            source.recycle();
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
