/*
 * Fetches a content node as HTML off the main thread and publishes a full page built from it on
 * htmlEvents. loadContent builds the request parameters and subscribes. renderHtml wraps the title
 * and the cleaned body in a page with fixed stylesheets. htmlEvents keeps no past values, so a
 * page produced before anyone subscribes is lost.
 */
package com.daltavel.inkstone.component.sidemenu

import com.daltavel.inkstone.config.IssueApiParams
import com.daltavel.inkstone.manager.ContentManager
import com.daltavel.inkstone.util.runNewThreadToUi
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class SideMenuPresenter(
        private val contentManager: ContentManager
) : SideMenuContract {
    override val disposeBag = CompositeDisposable()

    private var contentId: String? = null
    private val reloadSignal = PublishSubject.create<Unit>()
    private val htmlSubject = PublishSubject.create<String>()

    override val htmlEvents: PublishSubject<String>
        get() = htmlSubject

    override fun loadContent(contentId: String) {
        this.contentId = contentId
        val params = listOf(
                IssueApiParams.typeKey to IssueApiParams.nodeKey,
                IssueApiParams.idKey to contentId,
                IssueApiParams.htmlOptionKey to IssueApiParams.enabledValue
        )

        // A failed fetch is only printed, so htmlEvents gets no value for that id. The
        // subscription goes into disposeBag so that clearing it cancels a pending request.
        contentManager.fetchHtmlContent(params = params)
               .runNewThreadToUi()
               .subscribe(
                       { html ->
                          htmlSubject.onNext(renderHtml(title = html.first, content = html.second))
                       },
                       { error ->
                          error.printStackTrace()
                       }
               ).addTo(disposeBag)
    }

    /**
     * A non-null title becomes an h3 heading. The replacements must run in this order: empty
     * paragraphs holding only &nbsp; go first, because removing bare &nbsp; first would leave
     * <p></p> behind. For example, <p>&nbsp;</p><p>A&nbsp;B</p> becomes <p>AB</p>. No line starts
     * with a '|' margin, so trimMargin only drops the blank first and last lines and keeps the
     * indentation.
     */
    internal fun renderHtml(title: String?, content: String): String {
        return """
            <html>
            <head><meta name="viewport" content="width=device-width, initial-scale=1.0"><link href="https://cdnjs.cloudflare.com/ajax/libs/normalize/8.0.0/normalize.min.css" type="text/css" rel="stylesheet"><link href="https://fonts.googleapis.com/css?family=Roboto+Condensed:700|Roboto:300,500,700,900" rel="stylesheet"><link href="customize_html_style.css" type="text/css" rel="stylesheet" ></head>
            <body>${title?.run { """<h3 class="title">${this}</h3>""" } ?: ""}${content
                .replace("<p>&nbsp;</p>", "")
                .replace("&nbsp;", "")
                .replace("<p><br />", "<p>")
        }</body>
            </html>
        """.trimMargin()
    }
}
