package com.daltavel.inkstone.component.cell

import android.databinding.DataBindingComponent
import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import com.daltavel.inkstone.R
import com.daltavel.inkstone.binding.BindingViewHolder
import com.daltavel.inkstone.common.application.InkstoneApplication
import com.daltavel.inkstone.component.articles.cell.InstagramCell
import com.daltavel.inkstone.di.InstagramModule
import com.daltavel.inkstone.model.renderNode.Body
import com.daltavel.inkstone.stub.ContentStandIn
import com.daltavel.inkstone.stub.idleUntil
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * An Instagram post in an article: the cell asks the oEmbed stand-in for the post and its renderer
 * shows the answer's HTML in the cell's web view.
 */
@RunWith(RobolectricTestRunner::class)
class InstagramEmbedTest {

    @get:Rule val content = ContentStandIn()

    /** Takes the place of the generated binding (the app's binder mapper is not in the build yet). */
    private class CellBinding(root: View) : ViewDataBinding(null as DataBindingComponent?, root, 0) {
        override fun setVariable(variableId: Int, value: Any?) = true
        override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
        override fun executeBindings() {}
        override fun invalidateAll() {}
        override fun hasPendingBindings() = false
    }

    private fun show(postUrl: String): WebView {
        val app = InkstoneApplication.getApp()
        val cell = InstagramCell(app, Body(url = postUrl), null, null)
        // The oEmbed base URL is fixed in InstagramModule: the cell's service is built by the same
        // module against the stand-in.
        cell.instagramService = InstagramModule().provideInstagramService(OkHttpClient(), content.server.baseUrl())
        val root = LayoutInflater.from(app).inflate(R.layout.item_instagram_view_cell, null)
        ItemTypes.itemFactories.getValue(cell.viewType()).bindViewHolder(BindingViewHolder(CellBinding(root)), cell, null)
        val webView = root.findViewById<WebView>(R.id.item_instagram_web_view)
        idleUntil { shadowOf(webView).lastLoadDataWithBaseURL != null }
        return webView
    }

    @Test
    fun thePostShowsTheHtmlOfTheOEmbedAnswer() {
        val loaded = shadowOf(show("https://www.instagram.com/p/example1/")).lastLoadDataWithBaseURL
        assertEquals("<blockquote class=\"instagram-media\">Lanterns over the park</blockquote>", loaded.data)
        assertEquals("https://instagram.com", loaded.baseUrl)
    }

    @Test
    fun aPostTheCallFailsForLeavesTheWebViewBlank() {
        val loaded = shadowOf(show("https://www.instagram.com/p/removed/")).lastLoadDataWithBaseURL
        assertEquals("<html><body/></html>", loaded.data)
    }
}
