/*
 * A list cell for social buttons. It maps a clicked button id to a configured URL, records a
 * tracking event and emits the URL on its click stream. Visibility and selection are kept locally
 * and notify listeners only when a value actually changes. Both values feed the content hash,
 * which also serves as the item id.
 */
package com.daltavel.inkstone.component.home

import com.jakewharton.rxrelay2.PublishRelay
import com.daltavel.inkstone.R
import com.daltavel.inkstone.config.SocialUrls
import com.daltavel.inkstone.component.cell.BaseDisposableCell
import com.daltavel.inkstone.component.cell.ItemTypes
import com.daltavel.inkstone.tracker.event.SocialLinkClickEvent
import com.daltavel.inkstone.util.app
import io.reactivex.Observable
import java.util.Objects

class SnsButtonViewModel : BaseDisposableCell(), SnsButtonActions {

    /**
     * A PublishRelay delivers clicks only to current subscribers; earlier clicks are not replayed.
     */
    private val snsButtonDidClickSubject: PublishRelay<String> = PublishRelay.create()
    override val snsButtonDidClick: Observable<String> = snsButtonDidClickSubject

    private var visible: Boolean = true

    private var selected = false

    override fun isVisible(): Boolean {
        return visible
    }

    /**
     * The item id follows the content hash, so toggling visibility or selection changes the id.
     */
    override fun itemId(): Int {
        return contentHash()
    }

    override fun viewType(): Int {
        return ItemTypes.snsType
    }
    /**
     * Combines view type, stable id and both flags, so any change to them yields a different hash.
     */
    override fun contentHash(): Int = Objects.hash(viewType(), stableId(), visible, selected)

    override fun setVisible(visible: Boolean) {
        if (visible != this.visible) {
            this.visible = visible
            notifyPropertyChanged(6)
        }
    }

    override fun setSelected(selected: Boolean) {
        if (selected != this.selected) {
            this.selected = selected
            notifyPropertyChanged(8)
        }
    }

    override fun onSnsButtonClicked(id: Int) {
        val link = when(id) {
            R.id.button_facebook -> SocialUrls.facebookUrl
            R.id.button_instagram -> SocialUrls.instagramUrl
            R.id.button_twitter -> SocialUrls.twitterUrl
            R.id.button_youtube -> SocialUrls.youtubeUrl
            else -> SocialUrls.facebookUrl
        }

        // The event is tracked before the link is emitted to subscribers.
        this.app().tracker.gaTrackEvent(SocialLinkClickEvent(link))
        snsButtonDidClickSubject.accept(link)
    }
}
