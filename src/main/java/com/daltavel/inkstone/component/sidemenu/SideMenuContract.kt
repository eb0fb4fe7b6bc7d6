package com.daltavel.inkstone.component.sidemenu

import com.daltavel.inkstone.component.DisposableIO
import io.reactivex.subjects.PublishSubject

/**
 * Loads a side-menu page (settings, terms, privacy) by content id and pushes its HTML to htmlEvents.
 */
interface SideMenuContract : DisposableIO {
    val htmlEvents: PublishSubject<String>
    fun loadContent(contentId: String)
}
