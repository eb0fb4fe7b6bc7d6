/*
 * Hides a view by making it invisible and fully transparent, so it keeps its layout space; one
 * shared instance is exposed.
 */
package com.daltavel.inkstone.view.fragment

import android.view.View

private class ViewHideConsumer : io.reactivex.functions.Consumer<View> {

    override fun accept(view: View) {
        view.visibility = View.INVISIBLE
        view.alpha = 0f
    }

    companion object {

        @JvmField internal val instance = ViewHideConsumer()
    }
}
