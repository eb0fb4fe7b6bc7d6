// Stand-in for ShadowLayout's com.gigamole.library.ShadowLayout: a FrameLayout that draws a blurred shadow of its children.
package com.gigamole.library;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Draws the children's silhouette, blurred by the shadow radius, in the shadow colour, moved by
 * the shadow distance in the direction of the shadow angle (degrees; 90 points down), then the
 * children over it. Nothing is drawn for the shadow while it is switched off.
 */
public class ShadowLayout extends FrameLayout {

    private final Paint alphaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private boolean isShadowed = true;
    private float shadowDistance;
    private float shadowAngle = 45f;
    private float shadowRadius;
    private int shadowColor = Color.DKGRAY;
    private Bitmap bitmap;
    private Canvas bitmapCanvas;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // The attrs go only to FrameLayout: the library reads sl_shadowed, sl_shadow_angle,
        // sl_shadow_distance, sl_shadow_radius and sl_shadow_color from XML, but here the field
        // defaults hold (shadowed, angle 45, distance and radius 0, dark grey) until the setters
        // are called.
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        // BlurMaskFilter needs a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public boolean isShadowed() {
        return isShadowed;
    }

    public void setIsShadowed(boolean isShadowed) {
        this.isShadowed = isShadowed;
        invalidate();
    }

    public float getShadowDistance() {
        return shadowDistance;
    }

    public void setShadowDistance(float shadowDistance) {
        this.shadowDistance = shadowDistance;
        invalidate();
    }

    /** The app passes whole pixels. */
    public void setShadowDistance(int shadowDistance) {
        setShadowDistance((float) shadowDistance);
    }

    public float getShadowAngle() {
        return shadowAngle;
    }

    public void setShadowAngle(float shadowAngle) {
        this.shadowAngle = shadowAngle;
        invalidate();
    }

    public float getShadowRadius() {
        return shadowRadius;
    }

    public void setShadowRadius(float shadowRadius) {
        this.shadowRadius = Math.max(0f, shadowRadius);
        alphaPaint.setMaskFilter(this.shadowRadius > 0 ? new BlurMaskFilter(this.shadowRadius, BlurMaskFilter.Blur.NORMAL) : null);
        invalidate();
    }

    /** The app passes whole pixels. */
    public void setShadowRadius(int shadowRadius) {
        setShadowRadius((float) shadowRadius);
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (isShadowed && width > 0 && height > 0) {
            if (bitmap == null || bitmap.getWidth() != width || bitmap.getHeight() != height) {
                if (bitmap != null) bitmap.recycle();
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmapCanvas = new Canvas(bitmap);
            }
            bitmap.eraseColor(Color.TRANSPARENT);
            super.dispatchDraw(bitmapCanvas);
            int[] blurOffset = new int[2];
            Bitmap silhouette = bitmap.extractAlpha(alphaPaint, blurOffset);
            double angle = Math.toRadians(shadowAngle);
            float dx = (float) (shadowDistance * Math.cos(angle)) + blurOffset[0];
            float dy = (float) (shadowDistance * Math.sin(angle)) + blurOffset[1];
            shadowPaint.setColor(shadowColor);
            canvas.drawBitmap(silhouette, dx, dy, shadowPaint);
            silhouette.recycle();
            bitmapCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
            bitmapCanvas = null;
        }
    }
}
