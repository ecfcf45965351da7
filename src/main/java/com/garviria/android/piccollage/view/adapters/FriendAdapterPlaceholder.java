/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.garviria.android.piccollage.view.adapters;

class FriendAdapterPlaceholder {

}
