/*
 * Caches a grid cell's image view as the cell's tag, so rebinding skips findViewById.
 */
package com.garviria.android.piccollage.view.adapters;

import android.widget.ImageView;

class GridItemViewHolder {
    ImageView imageView;
}
