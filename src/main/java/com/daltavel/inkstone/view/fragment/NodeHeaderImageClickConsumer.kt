/*
 * Opens a full-screen image viewer over the content fragment's activity when a header image list
 * is clicked. It shows each image with its thumbnail URL and overlays a banner that gets
 * page-change updates and the shown viewer for its close button. The activity may rotate freely
 * while the viewer is open, and OrientationResetListener returns it to portrait on dismiss.
 */
package com.daltavel.inkstone.view.fragment

import android.content.pm.ActivityInfo
import android.support.v4.content.res.ResourcesCompat
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.daltavel.inkstone.R
import com.daltavel.inkstone.model.ImageSet
import com.daltavel.inkstone.view.widget.NoticeBannerView
import com.stfalcon.frescoimageviewer.ImageViewer
import io.reactivex.functions.Consumer

internal class NodeHeaderImageClickConsumer(
        private val fragment: NodeContentFragment
) : Consumer<List<ImageSet>> {
    override fun accept(t: List<ImageSet>?) {
        timber.log.Timber.d("node header image clicked")
        // A null or empty list opens nothing, which also keeps the modulo below from dividing by
        // zero.
        if (t == null || t.isEmpty()) return
        fragment.activity?.apply activity@{
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
            val imageDescriptionView = NoticeBannerView(fragment.context)
            ImageViewer.Builder(fragment.context, t.map { it.image }, t.map { it.thumbnailUrl }).apply {
                // 0 % t.size is always 0, so the viewer starts at the first image.
                setStartPosition(0 % t.size)
                hideStatusBar(true)
                setBackgroundColor(ResourcesCompat.getColor(fragment.context.resources, R.color.transparent_black, null))
                setOverlayView(imageDescriptionView)
                setImageMargin(fragment.context, R.dimen.margin_image_viewer)
                setImageChangeListener(ImagePageChangeListener(t, imageDescriptionView))
                setOnDismissListener(OrientationResetListener(this@activity))
                setCustomDraweeHierarchyBuilder(GenericDraweeHierarchyBuilder.newInstance(fragment.context.resources))
            }.show().apply {
                imageDescriptionView.setOnCloseButtonAction(ImageViewerDismissAction(this))
            }
        }
    }
}
