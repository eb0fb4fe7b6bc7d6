// Stand-in for overscroll-decor's me.everything.android.ui.overscroll.IOverScrollUpdateListener.
package me.everything.android.ui.overscroll;

/** Told the over-scroll offset (pixels; positive past the start edge, negative past the end) as it changes. */
public interface IOverScrollUpdateListener {
    void onOverScrollUpdate(IOverScrollDecor decor, int state, float offset);
}
