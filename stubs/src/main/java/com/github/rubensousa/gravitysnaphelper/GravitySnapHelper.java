package com.github.rubensousa.gravitysnaphelper;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

/**
 * Stand-in for GravitySnapHelper 1.x (the served 2.x extends AndroidX's RecyclerView): a
 * LinearSnapHelper that snaps the chosen view to the start (TOP/START) or end (BOTTOM/END) edge
 * of the list instead of its centre. Only what the app calls: the gravity constructor.
 */
public class GravitySnapHelper extends LinearSnapHelper {

    private final int gravity;
    private OrientationHelper verticalHelper;
    private OrientationHelper horizontalHelper;

    public GravitySnapHelper(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            if (horizontalHelper == null) horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
            out[0] = distance(targetView, horizontalHelper, gravity == Gravity.END || gravity == Gravity.RIGHT);
        }
        if (layoutManager.canScrollVertically()) {
            if (verticalHelper == null) verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
            out[1] = distance(targetView, verticalHelper, gravity == Gravity.BOTTOM);
        }
        return out;
    }

    private static int distance(View view, OrientationHelper helper, boolean toEnd) {
        return toEnd
                ? helper.getDecoratedEnd(view) - helper.getEndAfterPadding()
                : helper.getDecoratedStart(view) - helper.getStartAfterPadding();
    }
}
