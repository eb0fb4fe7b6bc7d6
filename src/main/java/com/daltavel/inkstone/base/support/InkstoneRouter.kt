/*
 * Decides whether a URL belongs to the app and turns it into a RouterAction. shouldHandleURL
 * accepts links whose scheme is an app scheme, and http/https links whose host matches
 * hostPattern. createAction parses the URL with extract and sends URLs that are not accepted to
 * the browser. It then picks the first known route segment and builds the matching action. When no
 * route yields an action, web-scheme URLs fall back to the browser and every other scheme opens
 * the app.
 */
package com.daltavel.inkstone.base.support

import com.jakewharton.rxrelay2.PublishRelay
import com.daltavel.inkstone.util.isDateValid
import com.daltavel.inkstone.util.isNumberValid
import java.util.regex.Pattern
import timber.log.Timber

class InkstoneRouter: Router<RouterAction> {
    // schemes of the app's own deep links
    private val appHosts: List<String> = listOf("inkstone")
    private val schemes: List<String> = listOf("http", "https")
    private val routePaths: List<String> = listOf("article", "issue", "archive")
    private val hostPattern: String =
        "^((www\\.)?newsreader\\.example|companion\\-app\\.example|digest\\.release\\.example|preview\\.beta\\.example)\$"

    private val handleRouteRelay: PublishRelay<Int> = PublishRelay.create()
    override val handleRouteAction: PublishRelay<Int>
        get() = handleRouteRelay

    private val loadIssueRelay: PublishRelay<String> = PublishRelay.create()
    override val loadIssueWithArticleId: PublishRelay<String>
        get() = loadIssueRelay

    override fun shouldHandleURL(url: String): Boolean {
        // A URL that extract cannot parse gives null info, so it is not handled.
        val urlInfo = extract(url)
        val scheme = urlInfo?.scheme
        val host = urlInfo?.host

        // app scheme, EX: inkstone://
        val isAppScheme = scheme != null && appHosts.contains(scheme)
        // internet scheme, EX: https: ...
        val isHostScheme = scheme != null && schemes.contains(scheme) && host != null &&
                Regex(hostPattern)
                    .matches(host)

        return isAppScheme || isHostScheme
    }

    override fun createAction(url: String): RouterAction? {
        // analyze the url
        val urlInfo = extract(url) ?: return null 
        Timber.d("createAction : $urlInfo")

        // not handled by the router, just open in browser
        if(!shouldHandleURL(url)) return RouterAction.OpenInBrowser(url) 

        // first path segment that is a known route
        val routePath = urlInfo.paths.firstOrNull { routePaths.contains(it) }

        // A null routePath, meaning no segment is a known route, goes to the else branch and then
        // to the fallback at the end.
        val action = when(routePath) {
            // => [issue, yyyy-mm-dd] OR [issue, yyyy-mm-dd, article_id]
            // => [issue, latest] OR [issue, latest, article_id]
            "issue" -> {
                // the segments from the route on: the host is the route in app links, the first segment in web links
                val paths = urlInfo.paths.drop(urlInfo.paths.indexOf(routePath))
                val aId = paths.lastOrNull()
                when(paths.size) {
                    2 -> when {
                        aId == null -> null
                        aId.isDateValid() -> RouterAction.OpenIndex(aId)
                        // latest maps to OpenIndex(null), which that action renders back as the
                        // latest issue.
                        aId=="latest" -> RouterAction.OpenIndex(null)
                        else -> null
                    }
                    3 -> if(aId != null && aId.isNumberValid())
                        RouterAction.OpenIndexWithArticleId(
                            issueDate = paths[1],
                            idList = listOf(aId))
                    else
                        null
                    else -> null
                }
            }
            // => [article, article_id]
            "article" -> {
                // Takes the last segment of the whole path, not the one after article: /article/55
                // gives 55, while /article/55/x gives x, which fails the number check and falls
                // back.
                val aId = urlInfo.paths
                    .lastOrNull()
                    ?.let { if(it.isNumberValid()) it else null }

                if (aId == null) {
                    null
                } else {
                    // fetch the child article style type from the query ( ?tid= )
                    val childArticleStyle = urlInfo.queryItems["tid"]

                    // A non-numeric tid is dropped, and the action keeps its default empty style
                    // type.
                    if(childArticleStyle != null && childArticleStyle.isNumberValid()) {
                        RouterAction.OpenArticlesDetail(
                            idList = listOf(aId),
                            selectedPosition = 0,
                            childArticleStyleType = childArticleStyle
                        )
                    } else {
                        RouterAction.OpenArticlesDetail(
                            idList = listOf(aId),
                            selectedPosition = 0
                        )
                    }
                }
            }
            "archive" -> {
                // extract date
                // path is yyyy/mm/dd/archive
                val matcher = Pattern.compile("(\\d{4})/(\\d{2})/(\\d{2})/archive/?").matcher(urlInfo.fullPath)
                var yyyy = ""
                var mm = ""
                var dd = ""
                while (matcher.find()) {
                    yyyy = matcher.group(1)
                    mm = matcher.group(2)
                    dd = matcher.group(3)
                }

                val issueDate = "$yyyy-$mm-$dd"

                if (issueDate.isDateValid()) {
                    RouterAction.OpenIndex(
                        issueDate = issueDate
                    )
                } else {
                    null
                }
            }
            else -> null
        }

        return action ?: if(schemes.contains(urlInfo.scheme)) {
            // http / https scheme default go browser
            RouterAction.OpenInBrowser(url)
        } else {
            RouterAction.OpenApp
        }
    }
}
