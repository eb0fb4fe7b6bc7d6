// Stand-in for overscroll-decor's me.everything.android.ui.overscroll.IOverScrollDecor.
package me.everything.android.ui.overscroll;

/** The bounce effect set up on a list. */
public interface IOverScrollDecor {
    void setOverScrollUpdateListener(IOverScrollUpdateListener listener);
}
