package com.daltavel.inkstone.binding

import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.daltavel.inkstone.config.LayoutDimens
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Image and animation adapters of the bindings. A null, blank or LayoutDimens.emptyViewTag URL
 * means "no image": the view is cleared instead of loaded.
 */
object ImageBindingAdapters {

    /** Alpha of an image whose article has been read. */
    private const val READ_ALPHA = 0.5f

    private val httpClient by lazy { OkHttpClient() }

    private fun String?.isImageUrl() = !isNullOrBlank() && this != LayoutDimens.emptyViewTag

    @JvmStatic
    fun setImageUrl(view: SimpleDraweeView, imageUrl: String?) =
        view.setImageURI(imageUrl.takeIf { it.isImageUrl() })

    @JvmStatic
    fun loadImage(view: SimpleDraweeView, imageUrl: String?) = setImageUrl(view, imageUrl)

    /** A read article's image is faded. */
    @JvmStatic
    fun setImageUrl(view: SimpleDraweeView, imageUrl: String?, isRead: Boolean) {
        setImageUrl(view, imageUrl)
        view.alpha = if (isRead) READ_ALPHA else 1f
    }

    /** Like setImageUrl with the read state, but a cover without URL takes no space. */
    @JvmStatic
    fun setCoverImageUrl(view: SimpleDraweeView, imageUrl: String?, isRead: Boolean) {
        view.visibility = if (imageUrl.isImageUrl()) android.view.View.VISIBLE else android.view.View.GONE
        setImageUrl(view, imageUrl, isRead)
    }

    /**
     * The image loads only while it is shown (isShown); highlighted marks the view selected, so a
     * selector in its background or foreground can draw the highlight.
     */
    @JvmStatic
    fun setImageUrl(view: SimpleDraweeView, imageUrl: String?, isShown: Boolean, highlighted: Boolean) {
        setImageUrl(view, imageUrl.takeIf { isShown })
        view.isSelected = highlighted
    }

    @JvmStatic
    fun setImageUrlWithHighlight(view: SimpleDraweeView, imageUrl: String?, highlighted: Boolean?) {
        setImageUrl(view, imageUrl)
        view.isSelected = highlighted == true
    }

    /** A thumbnail without URL takes no space. */
    @JvmStatic
    fun setThumbnailUrl(view: SimpleDraweeView, imageUrl: String?) {
        view.visibility = if (imageUrl.isImageUrl()) android.view.View.VISIBLE else android.view.View.GONE
        setImageUrl(view, imageUrl)
    }

    @JvmStatic
    fun setAvatarUrl(view: SimpleDraweeView, imageUrl: String?) = setImageUrl(view, imageUrl)

    /** The title describes the image (its content description). */
    @JvmStatic
    fun setImageUrlWithTitle(view: SimpleDraweeView, imageUrl: String?, title: String?) {
        setImageUrl(view, imageUrl)
        view.contentDescription = title
    }

    /** The playable flag is kept as the view's activated state, for a play badge to follow. */
    @JvmStatic
    fun setImageUrlPlayable(view: SimpleDraweeView, imageUrl: String?, isPlayable: Boolean) {
        setImageUrl(view, imageUrl)
        view.isActivated = isPlayable
    }

    /**
     * Loads the first URL; if it is missing or fails to load, the second one
     * (FallbackImageListener).
     */
    @JvmStatic
    fun setImageUrls(view: SimpleDraweeView, imageUrl: String?, fallbackUrl: String?) {
        val fallback = fallbackUrl.takeIf { it.isImageUrl() }
        when {
            !imageUrl.isImageUrl() -> view.setImageURI(fallback)
            fallback == null -> view.setImageURI(imageUrl)
            else -> view.controller = Fresco.newDraweeControllerBuilder()
                .setUri(imageUrl)
                .setControllerListener(FallbackImageListener(view, fallback))
                .setOldController(view.controller)
                .build()
        }
    }

    @JvmStatic
    fun setImageUrls(view: SimpleDraweeView, imageUrl: String?, fallbackUrl: String?, isRead: Boolean) {
        setImageUrls(view, imageUrl, fallbackUrl)
        view.alpha = if (isRead) READ_ALPHA else 1f
    }

    @JvmStatic
    fun setImage(view: SimpleDraweeView, imageUrl: String?, fallbackUrl: String?) =
        setImageUrls(view, imageUrl, fallbackUrl)

    @JvmStatic
    fun setImageRes(view: ImageView, imageRes: Int?) {
        // A null resource keeps the current image.
        imageRes?.let { view.setImageResource(it) }
    }

    /** Plays the animation from an asset file; null keeps the current one. */
    @JvmStatic
    fun setLottieFileName(view: LottieAnimationView, fileName: String?) {
        fileName ?: return
        view.setAnimation(fileName)
        view.playAnimation()
    }

    /**
     * Downloads the animation JSON off the main thread and plays it; a failed download is logged
     * and leaves the view as it was. null keeps the current animation.
     */
    @JvmStatic
    fun setLottieUrl(view: LottieAnimationView, url: String?) {
        if (url.isNullOrBlank()) return
        Single.fromCallable { httpClient.newCall(Request.Builder().url(url).build()).execute().use { it.body()!!.string() } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ json ->
                view.setAnimationFromJson(json)
                view.playAnimation()
            }, { timber.log.Timber.d(it) })
    }
}
