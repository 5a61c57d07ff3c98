package com.google.android.material.appbar;

/**
 * Empty stand-in: SmartRefreshLayout's DesignUtil names this type, which the JVM (unlike ART)
 * must be able to load. The app uses no AppBarLayout.
 */
public class AppBarLayout {
    public interface OnOffsetChangedListener {
    }
}
