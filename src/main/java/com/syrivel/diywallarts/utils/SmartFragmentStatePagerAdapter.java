/*
 * Adds nothing to FragmentStatePagerAdapter: subclasses still supply getItem and getCount, and
 * pages are saved and destroyed as the base class does.
 */
package com.syrivel.diywallarts.utils;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * The base of the app's fragment pagers.
 */
public abstract class SmartFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    public SmartFragmentStatePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
