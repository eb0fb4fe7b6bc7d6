// Stand-in for loading-button-android's br.com.simplepass.loading_button_lib.customViews.CircularProgressButton.
package br.com.simplepass.loading_button_lib.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * A button that, once {@link #startAnimation()} is called, shows a spinning arc (in its text
 * colour) in place of its text. {@link #stopAnimation()} stops the spinner where it is, and
 * {@link #revertAnimation()} brings the text back; {@link #getState()} tells which.
 */
public class CircularProgressButton extends AppCompatButton {

    public enum State {
        IDLE, PROGRESS, STOPPED
    }

    private final Paint spinnerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private State state = State.IDLE;
    private float stoppedAngle;

    public CircularProgressButton(Context context) {
        super(context);
        init();
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircularProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        spinnerPaint.setStyle(Paint.Style.STROKE);
        spinnerPaint.setStrokeCap(Paint.Cap.ROUND);
        spinnerPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public State getState() {
        return state;
    }

    /**
     * In this stub the button keeps its size and background and only draws an arc in place of its
     * text, unlike the library's button, which first morphs into a circle.
     */
    public void startAnimation() {
        state = State.PROGRESS;
        invalidate();
    }

    public void stopAnimation() {
        if (state != State.PROGRESS) return;
        stoppedAngle = currentAngle();
        state = State.STOPPED;
        invalidate();
    }

    public void revertAnimation() {
        state = State.IDLE;
        invalidate();
    }

    private static float currentAngle() {
        return (SystemClock.uptimeMillis() % 1000L) * 0.36f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (state == State.IDLE) {
            super.onDraw(canvas);
            return;
        }
        float size = Math.min(getHeight() - getPaddingTop() - getPaddingBottom(), getWidth()) * 0.6f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        spinnerPaint.setColor(getCurrentTextColor());
        float start = state == State.PROGRESS ? currentAngle() : stoppedAngle;
        canvas.drawArc(oval, start, 270f, false, spinnerPaint);
        if (state == State.PROGRESS) postInvalidateOnAnimation();
    }
}
