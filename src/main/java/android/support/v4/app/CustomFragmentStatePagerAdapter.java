package android.support.v4.app;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.garviria.android.piccollage.util.ErrorReporter;

/**
 * Sits in the support library package so it can read and write the package-private fragment fields
 * mTag and mSavedFragmentState.
 */
public abstract class CustomFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    public CustomFragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Creates or restores the fragment at the given position and applies the tag
     * returned by {@link #getItemTag(int)} to it.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final String fragmentTag = getItemTag(position);

        Fragment fragment = (Fragment) super.instantiateItem(container, position);

        // the saved state has to be unparcelled with the fragment's own class loader
        if (fragment.mSavedFragmentState != null) {
            fragment.mSavedFragmentState.setClassLoader(fragment.getClass().getClassLoader());
        }

        // A non-empty tag always overwrites the old one; a differing earlier tag is only reported,
        // never thrown.
        if (!TextUtils.isEmpty(fragmentTag)) {
            if (fragment.mTag != null) {
                if (!fragmentTag.equals(fragment.mTag)) {
                    ErrorReporter.report(new IllegalStateException("Can't change tag of fragment "
                            + fragment + ": was " + fragment.mTag
                            + " now " + fragmentTag));
                }
            }
            fragment.mTag = fragmentTag;
        }

        return fragment;
    }

    public abstract String getItemTag(int position);
}
