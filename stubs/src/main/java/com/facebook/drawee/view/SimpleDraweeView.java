// Stand-in for Fresco's com.facebook.drawee.view.SimpleDraweeView: an ImageView that loads images itself.
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.LruCache;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.image.ImageInfo;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Loads {@code asset:///}, {@code file://} (or a bare path), {@code content://} and
 * {@code http(s)://} images off the main thread (HTTP through OkHttp), decodes them with
 * BitmapFactory, keeps recent bitmaps in a memory cache, and posts the bitmap back to the main
 * thread. A newer request replaces an older one still in flight. Centre-crops like Fresco's
 * default hierarchy, and can hold an aspect ratio (height follows width, or width follows height).
 */
public class SimpleDraweeView extends ImageView {

    private static final int MAX_DIMENSION = 2048;
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, "SimpleDraweeView-loader");
        thread.setDaemon(true);
        return thread;
    });
    private static final AtomicInteger IDS = new AtomicInteger();
    private static final LruCache<String, Bitmap> CACHE =
            new LruCache<String, Bitmap>((int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount();
                }
            };
    private static OkHttpClient httpClient;

    private DraweeController controller;
    private float aspectRatio;

    public SimpleDraweeView(Context context) {
        this(context, null);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setImageURI(String uriString) {
        setImageURI(uriString == null ? null : Uri.parse(uriString), null);
    }

    @Override
    public void setImageURI(Uri uri) {
        setImageURI(uri, null);
    }

    /** The caller context is only a tag for Fresco's own logging. */
    public void setImageURI(Uri uri, Object callerContext) {
        setController(Fresco.newDraweeControllerBuilder().setUri(uri).build());
    }

    public DraweeController getController() {
        return controller;
    }

    public void setController(DraweeController controller) {
        this.controller = controller;
        Uri uri = controller instanceof PipelineDraweeController ? ((PipelineDraweeController) controller).getUri() : null;
        if (uri == null) {
            setImageDrawable(null);
            return;
        }
        ControllerListener<? super ImageInfo> listener = ((PipelineDraweeController) controller).getControllerListener();
        String id = String.valueOf(IDS.getAndIncrement());
        String key = uri.toString();
        Bitmap cached = CACHE.get(key);
        if (cached != null) {
            deliver(controller, id, listener, cached, null);
            return;
        }
        setImageDrawable(null);
        Context appContext = getContext().getApplicationContext() != null ? getContext().getApplicationContext() : getContext();
        LOADER.execute(() -> {
            Bitmap bitmap = null;
            Throwable failure = null;
            try {
                bitmap = decode(read(appContext, uri));
                CACHE.put(key, bitmap);
            } catch (Throwable t) {
                failure = t;
            }
            Bitmap result = bitmap;
            Throwable error = failure;
            new Handler(Looper.getMainLooper()).post(() -> deliver(controller, id, listener, result, error));
        });
    }

    private void deliver(DraweeController request, String id, ControllerListener<? super ImageInfo> listener,
                         Bitmap bitmap, Throwable failure) {
        if (request != controller) return;
        if (bitmap != null) {
            setImageBitmap(bitmap);
            if (listener != null) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // The Animatable argument is always null and only the first frame of an animated
                // image is decoded here, while Fresco hands the listener an Animatable for
                // animated GIF or WebP images.
                listener.onFinalImageSet(id, new ImageInfo() {
                    @Override
                    public int getWidth() {
                        return width;
                    }

                    @Override
                    public int getHeight() {
                        return height;
                    }
                }, null);
            }
        } else if (listener != null) {
            listener.onFailure(id, failure);
        }
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    /** Width divided by height; 0 or less switches the ratio off. */
    public void setAspectRatio(float aspectRatio) {
        if (aspectRatio == this.aspectRatio) return;
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (aspectRatio > 0 && params != null) {
            int hPadding = getPaddingLeft() + getPaddingRight();
            int vPadding = getPaddingTop() + getPaddingBottom();
            if (isFree(params.height, heightMeasureSpec) && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                int width = MeasureSpec.getSize(widthMeasureSpec);
                int height = (int) ((width - hPadding) / aspectRatio + vPadding);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            } else if (isFree(params.width, widthMeasureSpec) && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                int height = MeasureSpec.getSize(heightMeasureSpec);
                int width = (int) ((height - vPadding) * aspectRatio + hPadding);
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private static boolean isFree(int layoutSize, int spec) {
        return layoutSize == ViewGroup.LayoutParams.WRAP_CONTENT || layoutSize == 0
                || MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED;
    }

    private static byte[] read(Context context, Uri uri) throws IOException {
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            Request request = new Request.Builder().url(uri.toString()).build();
            try (Response response = client().newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code() + " for " + uri);
                }
                return body.bytes();
            }
        }
        InputStream in;
        if ("asset".equals(scheme)) {
            String path = uri.getPath();
            in = context.getAssets().open(path.startsWith("/") ? path.substring(1) : path);
        } else if ("content".equals(scheme)) {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) throw new IOException("No content for " + uri);
        } else if (scheme == null || "file".equals(scheme)) {
            in = new FileInputStream(uri.getPath());
        } else {
            throw new IOException("Unsupported image uri " + uri);
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[16 * 1024];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private static Bitmap decode(byte[] data) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_DIMENSION) sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (bitmap == null) throw new IOException("Not a decodable image (" + data.length + " bytes)");
        return bitmap;
    }

    private static synchronized OkHttpClient client() {
        if (httpClient == null) httpClient = new OkHttpClient();
        return httpClient;
    }
}
