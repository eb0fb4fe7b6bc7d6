/*
 * Gives implementers a default handler that opens a tapped image full screen. It frees the
 * activity's orientation, shows a viewer for the one imageUrl with a NoticeBannerView overlay, and
 * sets portrait again when the viewer is dismissed.
 */
package com.daltavel.inkstone.component.cell

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.support.v4.content.res.ResourcesCompat
import android.view.View
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.daltavel.inkstone.util.dpToPx
import com.daltavel.inkstone.view.widget.NoticeBannerView
import com.stfalcon.frescoimageviewer.ImageViewer

interface ImageNodeCellItemClickableIO {
    fun imageViewDidClick(context: Context, imageView: View, caption: String?, imageUrl: String?) {
        // The context must be an Activity, or the cast throws.
        val activity = context as Activity
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        val banner = NoticeBannerView(imageView.context)
        val builder = ImageViewer.Builder(imageView.context, listOf(imageUrl), emptyList<String>())
        builder.setCustomDraweeHierarchyBuilder(GenericDraweeHierarchyBuilder.newInstance(imageView.context.resources))
        builder.hideStatusBar(true)
        builder.setBackgroundColor(ResourcesCompat.getColor(imageView.context.resources, 2131034303, null))
        builder.setOverlayView(banner)
        builder.setImageMarginPx(20.dpToPx())
        // The list holds one URL, so each image change sets the same caption as the banner title.
        builder.setImageChangeListener(ImageViewer.OnImageChangeListener { position -> banner.setTitle(caption) })
        builder.setOnDismissListener(ImageViewer.OnDismissListener { activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT })
        val imageViewer = builder.show()
        // The close button can only be wired after show(), which returns the viewer it dismisses.
        banner.setOnCloseButtonAction { imageViewer.onDismiss() }
    }
}
