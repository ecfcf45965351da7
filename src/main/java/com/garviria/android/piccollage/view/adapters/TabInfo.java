package com.garviria.android.piccollage.view.adapters;

import android.os.Bundle;

/**
 * One tab of a FragmentTabAdapter: the fragment's class name, its title, arguments and tag.
 */
class TabInfo {
    final String className;
    final String title;
    final Bundle args;
    final String tag;

    TabInfo(String className, String title, Bundle args, String tag) {
        this.className = className;
        this.title = title;
        this.args = args;
        this.tag = tag;
    }
}
