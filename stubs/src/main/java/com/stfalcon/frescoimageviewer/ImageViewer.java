// Stand-in for FrescoImageViewer's com.stfalcon.frescoimageviewer.ImageViewer: a full-screen image pager dialog.
package com.stfalcon.frescoimageviewer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.DimenRes;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the images in a full-screen dialog: a ViewPager of SimpleDraweeViews (fit centre, each
 * page loads its image url, or its thumbnail url when the image url is null) on the background
 * colour, with the overlay view drawn over it. The image change listener hears the start page
 * when shown and every page selected later; the dismiss listener hears every dismissal (back key,
 * or {@link #onDismiss()}).
 */
public class ImageViewer {

    public interface OnImageChangeListener {
        void onImageChange(int position);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    private final Builder builder;
    private Dialog dialog;

    private ImageViewer(Builder builder) {
        this.builder = builder;
    }

    /** Closes the viewer. */
    public void onDismiss() {
        if (dialog != null) dialog.dismiss();
    }

    private void showDialog() {
        Context context = builder.context;
        dialog = new Dialog(context, builder.hideStatusBar
                ? android.R.style.Theme_Black_NoTitleBar_Fullscreen
                : android.R.style.Theme_Black_NoTitleBar);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(builder.backgroundColor);

        ViewPager pager = new ViewPager(context);
        pager.setPageMargin(builder.imageMarginPx);
        pager.setAdapter(new ImagesAdapter(builder.urls, builder.thumbnails));
        pager.setCurrentItem(builder.startPosition, false);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (builder.imageChangeListener != null) builder.imageChangeListener.onImageChange(position);
            }
        });
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.overlayView != null) {
            if (builder.overlayView.getParent() instanceof ViewGroup) {
                ((ViewGroup) builder.overlayView.getParent()).removeView(builder.overlayView);
            }
            root.addView(builder.overlayView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        dialog.setContentView(root);
        dialog.setOnDismissListener(d -> {
            if (builder.dismissListener != null) builder.dismissListener.onDismiss();
        });
        dialog.show();
        if (builder.imageChangeListener != null) builder.imageChangeListener.onImageChange(pager.getCurrentItem());
    }

    private static final class ImagesAdapter extends PagerAdapter {
        private final List<String> urls;
        private final List<String> thumbnails;

        ImagesAdapter(List<String> urls, List<String> thumbnails) {
            this.urls = urls;
            this.thumbnails = thumbnails;
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a plain drawee view with no pinch zoom and no swipe-to-dismiss, unlike
            // the library's viewer, which offers both.
            SimpleDraweeView image = new SimpleDraweeView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            String url = urls.get(position);
            if (url == null && position < thumbnails.size()) url = thumbnails.get(position);
            image.setImageURI(url);
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    public static class Builder {
        private final Context context;
        private final List<String> urls;
        private final List<String> thumbnails;
        private int startPosition;
        private boolean hideStatusBar = true;
        @ColorInt private int backgroundColor = Color.BLACK;
        private View overlayView;
        private int imageMarginPx;
        private OnImageChangeListener imageChangeListener;
        private OnDismissListener dismissListener;
        private GenericDraweeHierarchyBuilder hierarchyBuilder;

        /** The image urls and, by the same index, the thumbnail urls (may be shorter or empty). */
        public Builder(Context context, List<String> urls, List<String> thumbnails) {
            this.context = context;
            this.urls = new ArrayList<>(urls);
            this.thumbnails = new ArrayList<>(thumbnails);
        }

        public Builder setStartPosition(int position) {
            startPosition = position;
            return this;
        }

        public Builder hideStatusBar(boolean hide) {
            hideStatusBar = hide;
            return this;
        }

        public Builder setBackgroundColor(@ColorInt int color) {
            backgroundColor = color;
            return this;
        }

        public Builder setOverlayView(View view) {
            overlayView = view;
            return this;
        }

        /** Space between neighbouring images, in pixels. */
        public Builder setImageMarginPx(int marginPx) {
            imageMarginPx = marginPx;
            return this;
        }

        public Builder setImageMargin(Context context, @DimenRes int dimen) {
            return setImageMarginPx(Math.round(context.getResources().getDimension(dimen)));
        }

        public Builder setImageChangeListener(OnImageChangeListener listener) {
            imageChangeListener = listener;
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener listener) {
            dismissListener = listener;
            return this;
        }

        /** Kept; the pages draw with the default look (fit centre, no placeholder). */
        public Builder setCustomDraweeHierarchyBuilder(GenericDraweeHierarchyBuilder builder) {
            // The library applies this builder to each page's drawee hierarchy, so any placeholder
            // or failure image set on it would appear there; here no page reads it.
            hierarchyBuilder = builder;
            return this;
        }

        public ImageViewer show() {
            ImageViewer viewer = new ImageViewer(this);
            viewer.showDialog();
            return viewer;
        }
    }
}
