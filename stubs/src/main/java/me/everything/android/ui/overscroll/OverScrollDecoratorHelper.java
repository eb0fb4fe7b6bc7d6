// Stand-in for overscroll-decor's me.everything.android.ui.overscroll.OverScrollDecoratorHelper: iOS-like bounce on a RecyclerView.
package me.everything.android.ui.overscroll;

import android.animation.ValueAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * When a list is dragged on past its first or last item, it follows the finger (at a third of the
 * pull) by translation instead of scrolling; on release it slides back. The listener hears the
 * offset at every step: state 1 while pulled at the start, 2 at the end, 3 sliding back, 0 at rest.
 */
public final class OverScrollDecoratorHelper {

    public static final int ORIENTATION_VERTICAL = 0;
    public static final int ORIENTATION_HORIZONTAL = 1;

    private OverScrollDecoratorHelper() {
    }

    public static IOverScrollDecor setUpOverScroll(RecyclerView recyclerView, int orientation) {
        return new BounceDecor(recyclerView, orientation == ORIENTATION_VERTICAL);
    }

    private static final class BounceDecor implements IOverScrollDecor, View.OnTouchListener {
        private static final int STATE_IDLE = 0;
        private static final int STATE_DRAG_START_SIDE = 1;
        private static final int STATE_DRAG_END_SIDE = 2;
        private static final int STATE_BOUNCE_BACK = 3;
        private static final float DRAG_RATIO = 3f;

        private final RecyclerView view;
        private final boolean vertical;
        private IOverScrollUpdateListener listener;
        private ValueAnimator bounceBack;
        private float lastPosition = Float.NaN;
        private float offset;

        BounceDecor(RecyclerView view, boolean vertical) {
            this.view = view;
            this.vertical = vertical;
            view.setOverScrollMode(View.OVER_SCROLL_NEVER);
            view.setOnTouchListener(this);
        }

        @Override
        public void setOverScrollUpdateListener(IOverScrollUpdateListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float position = vertical ? event.getY() : event.getX();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastPosition = position;
                    return false;
                case MotionEvent.ACTION_MOVE: {
                    if (Float.isNaN(lastPosition)) lastPosition = position;
                    float delta = position - lastPosition;
                    lastPosition = position;
                    boolean atStart = !canScroll(-1);
                    boolean atEnd = !canScroll(1);
                    if (offset == 0f && !((atStart && delta > 0) || (atEnd && delta < 0))) return false;
                    if (bounceBack != null) bounceBack.cancel();
                    float next = offset + delta / DRAG_RATIO;
                    // Crossing back over the rest position hands the drag back to the list.
                    if (offset != 0f && Math.signum(next) != Math.signum(offset)) next = 0f;
                    move(next, next > 0 ? STATE_DRAG_START_SIDE : next < 0 ? STATE_DRAG_END_SIDE : STATE_IDLE);
                    return true;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    lastPosition = Float.NaN;
                    // The list sees the release too, so it ends its own drag.
                    if (offset != 0f) bounce();
                    return false;
                default:
                    return offset != 0f;
            }
        }

        private boolean canScroll(int direction) {
            return vertical ? view.canScrollVertically(direction) : view.canScrollHorizontally(direction);
        }

        private void bounce() {
            bounceBack = ValueAnimator.ofFloat(offset, 0f);
            bounceBack.setDuration(Math.min(800L, 200L + (long) Math.abs(offset)));
            bounceBack.setInterpolator(new DecelerateInterpolator());
            bounceBack.addUpdateListener(animation -> {
                float value = (float) animation.getAnimatedValue();
                move(value, value == 0f ? STATE_IDLE : STATE_BOUNCE_BACK);
            });
            bounceBack.start();
        }

        private void move(float newOffset, int state) {
            offset = newOffset;
            if (vertical) view.setTranslationY(newOffset);
            else view.setTranslationX(newOffset);
            if (listener != null) listener.onOverScrollUpdate(this, state, newOffset);
        }
    }
}
