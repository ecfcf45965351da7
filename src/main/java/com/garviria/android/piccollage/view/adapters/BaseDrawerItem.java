/*
 * Shared base for the drawer entries. It stores the menu id, which every subclass shown passes as
 * a DrawerItemType ordinal, and loads strings through the application context. Entries are not
 * sticky unless a subclass overrides isSticky.
 */
package com.garviria.android.piccollage.view.adapters;

import com.garviria.android.util.AppUtils;

public abstract class BaseDrawerItem implements DrawerItem {

    private final int menuId;

    public BaseDrawerItem(int menuId) {
        this.menuId = menuId;
    }

    /**
     * Resolves the resource against the application context from AppUtils, so it works without an
     * activity.
     */
    protected String loadString(int stringRes) {
        return AppUtils.getAppContext().getString(stringRes);
    }

    @Override
    public final int getId() {
        // Final, so the id fixed in the constructor can't be changed by a subclass.
        return this.menuId;
    }

    @Override
    public boolean isSticky() {
        return false;
    }

}
