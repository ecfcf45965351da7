/*
 * Click handler that opens the text edit dialog with finishAfterEdit cleared, so closing that
 * dialog leaves the activity open.
 */
package com.garviria.android.piccollage.activities;

import android.view.View;

class TextActivityClickListener implements View.OnClickListener {

    final TextActivity activity;

    TextActivityClickListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finishAfterEdit = false;
        activity.showEditDialog();
    }
}
