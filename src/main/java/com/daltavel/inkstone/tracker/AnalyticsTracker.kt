package com.daltavel.inkstone.tracker

import android.app.Application
import android.content.Context
import android.net.Uri
import app.tracking.CrowdControl
import com.chartbeat.androidsdk.Tracker
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker as GaTracker
import com.google.firebase.messaging.RemoteMessage
import com.daltavel.inkstone.R
import com.daltavel.inkstone.job.audience.AdAudienceClient
import com.daltavel.inkstone.manager.ContentManager
import com.daltavel.inkstone.model.Article
import com.daltavel.inkstone.util.toTrackingFormattedString
import com.daltavel.inkstone.util.toCustomFormattedString
import com.daltavel.inkstone.util.dayOfWeek
import com.daltavel.inkstone.util.toSimpleFormattedString
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import logging.core.Logger
import org.jetbrains.anko.doAsync

/**
 * Encapsulate the utils for tracking analytics data for the app
 */
class AnalyticsTracker(private val application: Application,
                       private val contentManager: ContentManager,
                       private val context: Context
) {

    /**
     * The dispatch period is in seconds, so queued hits go out about every 30 seconds.
     */
    private val gaTracker: GaTracker = GoogleAnalytics.getInstance(application).let {
        it.setLocalDispatchPeriod(30)
        it.newTracker("UA-XXXXXXXX-1")
    }

    // GA tracker for video
    private val gaVideoTracker: GaTracker = GoogleAnalytics.getInstance(application).let {
        it.newTracker("UA-XXXXXXXX-2")
    }

    // GA tracker for push notification events
    private val gaNotificationTracker: GaTracker = GoogleAnalytics.getInstance(application).let {
        it.newTracker("UA-XXXXXXXX-3")
    }


    private var advertisingId: String? = null

    private var firstLaunchDate: String? = null

    private var installData: InstallAttribution? = null

    private var resumed = false
    private var lastChartbeatViewId: String? = null

    init {
        with(listOf(gaTracker, gaVideoTracker, gaNotificationTracker)) {
            // The same host name and default dimensions go to all three trackers. Dimension 49 may
            // be null if no first launch time has been recorded yet.
            val setup = mapOf(
                    // host name
                    "&dh" to "www.newsapp.example",

                    // set default values
                    dimensionParam(9) to "direct",
                    dimensionParam(6) to "GooglePlay",
                    dimensionParam(49) to getFirstLaunchDate()
            )

            Logger.log("[track-setup-customDimension]: $setup)")

            forEach {
                setup.forEach { (key, value) -> it.set(key, value) }

                // auto anonymous tracking IP
                it.setAnonymizeIp(true)
            }
        }

        // Chartbeat
        Tracker.setupTracker("YOUR_CHARTBEAT_ACCOUNT_ID", "newsapp.example", application)
        Tracker.setSubdomain("newsapp.example")

        // install tracking
        setupInstallTracking()
    }

    /**
     * Property initializers and init blocks run in the order written, so lotameCC and mcQueryCDMap
     * are not yet assigned while the first init block runs, and code called from there must not
     * use them.
     */
    private val lotameCC = AdAudienceClient(application, 12305, CrowdControl.Scheme.HTTPS)

    init {
        // setup lotame sync
        with(lotameCC) {
            // download targeting information.
            getAudienceData(60L, TimeUnit.SECONDS, 11028).subscribe(AudienceJsonConsumer(this@AnalyticsTracker))
        }
    }

    // maps mailchimp query parameters to the custom dimensions they are stored in
    private val mcQueryCDMap = hashMapOf(
            "MCUID" to dimensionParam(39),
            "MCCampaignID" to dimensionParam(40),
            "MCAccountID" to dimensionParam(41)
    )

    // region Properties
    // ==========================

    fun getApplication(): Application = application

    /**
     * The attribution is loaded from storage once and cached. setInstallData later replaces the
     * cached value.
     */
    fun getInstallData(): InstallAttribution = installData ?: InstallAttribution.load(application.applicationContext).apply {
        installData = this
    }

    /**
     * A first launch time of zero or less counts as not recorded and gives null. Null is not
     * cached, so a later call reads the setting again. For example, a time on 3 March of some year
     * formats as "YYYY-03-03".
     */
    fun getFirstLaunchDate(): String? = firstLaunchDate ?: contentManager.userSettings.firstLaunchTime().takeIf { it > 0L }?.let {
        firstLaunchDate = Date(it).toCustomFormattedString("yyyy-MM-dd")
        firstLaunchDate
    }

    fun getGaTracker(): GaTracker = gaTracker

    // Properties
    // ==========================
    // endregion

    // region Initialization
    // ==========================

    fun appDidLaunch() {
        // Queued hits are dispatched before the defaults below are reset. resumed is set last, so
        // resumeIfNeeded reruns install tracking only after the first launch has finished.
        sendHitsInBackground()

        resetTrackingDefaults()

        resumed = true
    }

    // Initialization
    // ==========================
    // endregion


    // region appsflyer attribution tracking
    // ===========================================

    /**
     * Setup tracking for install, run in the background.
     */
    private fun setupInstallTracking() {
        doAsync(task = AdvertisingIdFetcher(this@AnalyticsTracker)::fetchAdvertisingId)
    }

    /**
     * Save the install information and report its attribution.
     */
    fun setInstallData(data: InstallAttribution?) {
        // Null data is ignored, and the earlier attribution stays in place.
        data?.let {
            installData = data
            InstallAttribution.save(application.applicationContext, installData)

            trackAttribution(installData)
        }
    }

    /**
     * Rerun install tracking once the app has been launched.
     */
    fun resumeIfNeeded() {
        // Before appDidLaunch, install tracking was already started from init, so it is not
        // started a second time.
        if (resumed)
            setupInstallTracking()
    }

    /**
     * Trigger Lotame behaviour for app open and report the stored attribution information.
     */
    fun trackAppOpen() = with(this@AnalyticsTracker) {
        // lotame tracking
        lotameAdd("Android : AppOpen")

        // retrieve any attribution data of appsflyer
        with(getInstallData()) {
            // track attribution into GA tracker.
            trackAttribution(this)
        }
    }

    /**
     * Set GA media source and campaign source based on what we retrieved from Appsflyer
     */
    private fun trackAttribution(data: InstallAttribution?) {
        if (data != null) {
            with(data) {
                // report campaign info
                val campaign = campaign.takeUnless { it.isNullOrEmpty() }
                Logger.log("GA setup appsflyer campaign $campaign")
                gaTracker.set(dimensionParam(7), campaign)

                // report media source info
                val mediaSource = mediaSource.takeUnless { it.isNullOrEmpty() }
                Logger.log("GA setup appsflyer media source $mediaSource")
                gaTracker.set(dimensionParam(8), mediaSource)
            }
        }
    }

    // ===========================================
    // endregion appsflyer attribution tracking


    // region google analytics tracking
    // ===========================================

    fun setMailchimpCD(uri: Uri?) {
        if (uri != null) {
            // ensure that this is mailchimp query
            if (uri.getQueryParameter("utm_source") != "mailchimp")
                return

            // update custom dimensions
            mcQueryCDMap.forEach {
                // read the query parameter named by the key
                val mcValue = uri.getQueryParameter(it.key)

                // value would be set
                gaTracker.set(it.value, mcValue)

                Logger.log("[track-config-cd]: ${it.value} = $mcValue")
            }
        }
    }

    fun resetMailchimpCD() {
        mcQueryCDMap.forEach {
            // clear mailchimp cds.
            gaTracker.set(it.value, null)

            Logger.log("[track-config-cd]: clear ${it.value}")
        }
    }

    private fun resetTrackingDefaults() {
        // reset tracking type to direct
        gaTracker.set(dimensionParam(9), "direct")

        // reset tracking defaults
        with(gaTracker) {
            set(dimensionParam(10), "(not set)")
        }

        // sync lotame
        lotameSync()

        // Clears mailchimp values carried over from a previous link, so each launch starts without
        // them.
        resetMailchimpCD()
    }

    private fun sendHitsInBackground() {
        GoogleAnalytics.getInstance(application).dispatchLocalHits()
    }


    /**
     * "&cd" holds the screen name last set on the main tracker.
     */
    private fun getScreenName(): String? = gaTracker.get("&cd")

    /**
     * Track Google Analytics data base on the article started
     */
    fun gaTrackArticle(article: Article?, childArticle: Article? = null) {
        if (article == null)
            return

        val path = if (childArticle != null) // child article
            article.formatChildArticleUrl(childArticle, // path is formatted with {{baseURL}}?tid={{relatedArticleTID}}
                    true)
        else // default article page
            article.trackingData ?: return

        val info = childArticle ?: article

        // check duplicated, if screen name is the same, then it's a duplicated hit.
        val name = getScreenName()
        // The screen name set by the last screen hit is compared with this path, so opening the
        // same article twice in a row sends only one hit. An issue URL sent through gaTrackIssue
        // counts the same way.
        if (name != null && name == path)
            return

        val channels = info.channels.joinToString(", ")
        val section = info.sectionNames.joinToString(", ")
        // The sections are joined and the last one is used as the subsection. For example,
        // ["News", "China"] gives "News, China" and "China".
        val subsection = info.sectionNames.lastOrNull() ?: "(not set)"
        val date = info.issueInfo?.date?.toSimpleFormattedString() ?: "(not set)"
        val day = info.issueInfo?.date?.dayOfWeek() ?: "(not set)"

        val builder = defaultGAScreenBuilder()
        builder.setCustomDimension(3, channels)
        builder.setCustomDimension(4, section)
        builder.setCustomDimension(17, subsection)
        // tracking type
        builder.setCustomDimension(27, "Article")
        builder.setCustomDimension(16, if (info.isLocked) "Yes" else "No")
        builder.setCustomDimension(30, date)
        builder.setCustomDimension(31, day)

        info.id?.let {
            builder.setCustomDimension(11, it)
        }
        info.publishedDate?.let {
            builder.setCustomDimension(2, it.toTrackingFormattedString())
        }
        info.articleTypes?.lastOrNull()?.name?.let {
            builder.setCustomDimension(28, it)
        }
        val authorBuilder = StringBuilder()
        val authorCount = info.authors?.size ?: 0
        info.authors?.let { authors ->
            // join authors with ', '
            (0..authors.size - 1).forEach {
                val author = authors[it]

                // fall back to 'author' when no name is available
                val name = author.name ?: author.roles?.firstOrNull() ?: "author"

                authorBuilder.append(name)

                // No separator follows the last name, so ["A", "B"] gives "A, B".
                if (it != authorCount - 1) {
                    authorBuilder.append(", ")
                }
            }
        }

        builder.setCustomDimension(15, authorBuilder.toString())

        val params = builder.build()

        Logger.log("[track-screen-google]: ArticlePage($path), latestIssue=$params")

        gaTracker.let {
            // The screen name is set before sending. It stays on the tracker, where getScreenName
            // reads it for the duplicate check.
            it.setScreenName(path)
            it.send(params)
        }
    }

    /**
     * Track a received remote message in Google Analytics
     */
    fun gaTrackRemoteMessageReceived(message: RemoteMessage?) {
        if (message != null) {
            val data = message.data ?: return

            val actionType = data["action_type"]
            // A blank nid is passed on as null.
            val nid = data["nid"]?.takeIf { it.isNotBlank() }

            gaTrackPushNotification(actionType, nid, false)
        }
    }

    fun gaTrackRemoteMessageOpened(actionType: String, nid: String? = null) = gaTrackPushNotification(actionType, nid, true)

    private fun gaTrackPushNotification(actionType: String?, nid: String?, isOpened: Boolean) {
        // This is set on the main tracker, not on the notification tracker. It stays on later main
        // hits until resetTrackingDefaults sets "(not set)" at the next launch.
        gaTracker.set(dimensionParam(10), "Push Notification")

        if (actionType != null) {
            // Only "issue" gives an issue event, stamped with the current time. Every other action
            // type is reported as an article event.
            val event = if (actionType == "issue")
                GAEvent.PushEvent.IssuePushEvent(Calendar.getInstance().time, isOpened)
            else
                GAEvent.PushEvent.ArticlePushEvent(nid, isOpened)

            gaTrackEvent(event)
        }
    }

    /**
     * Track tye specified event set into Google Analytics
     */
    fun gaTrackEvent(event: GAEvent, vararg customDimensions: Pair<Int, String>) {
        val builder = defaultGAEventBuilder()
        builder.setCategory(event.category())
        builder.setAction(event.action())
        customDimensions.forEach { (index, value) -> builder.setCustomDimension(index, value) }
        event.label()?.let { builder.setLabel(it) }
        event.value()?.let { builder.setValue(it) }
        val params = builder.build()

        Logger.log("[track-event-google]: Event($params)")

        // Video events go to the video tracker, and notification and push events go to the
        // notification tracker. All other events go to the main tracker.
        when (event) {
            is GAEvent.VideoEvent -> gaVideoTracker.send(params)
            is GAEvent.NotificationEvent,
            is GAEvent.PushEvent -> gaNotificationTracker.send(params)
            else -> gaTracker.send(params)
        }
    }

    /**
     * Set Google Analytics tracking for issue
     */
    fun gaTrackIssue(issueUrl: String, issueDate: Date) {
        val date = issueDate.toSimpleFormattedString()

        val builder = defaultGAScreenBuilder()
        builder.setCustomDimension(27, "Homepage")
        builder.setCustomDimension(30, date)
        builder.setCustomDimension(31, issueDate.dayOfWeek())

        val params = builder.build()

        Logger.log("[track-screen-google]: IndexScreen($issueUrl), latestIssue=$params")

        gaTracker.let {
            it.setScreenName(issueUrl)
            it.send(params)
        }
    }

    // ===========================================
    // endregion google analytics tracking


    // region lotame tracking
    // ===========================================

    /**
     * Set Lotame tracking for article
     */
    fun lotameTrackArticle(article: Article?) {
        if (article == null)
            return

        with(article) {
            // section
            section?.let {
                // Behaviours are added without syncing, and a single sync follows once all of them
                // are added.
                lotameAdd("Section : $it", sync = false)
            }

            // subsection
            subsection?.let {
                lotameAdd("Subsection : $it", sync = false)
            }

            // article type
            lotameAdd("Article Type : ${articleTypes?.map { it.name }?.joinToString(" : ")}", sync = false)

            // sync
            lotameSync()
        }
    }

    /**
     * Adding value to Lotame
     */
    fun lotameAdd(value: String?, sync: Boolean = true) {
        // A null value adds nothing and does not sync.
        value?.let {
            Logger.log("[Lotame-add-behaviour] behaviour: ($value)")
            lotameCC.add("genp", value)

            if (sync)
                lotameSync()
        }
    }

    private fun lotameSync() {
        Logger.log("[lotame-sync]: domain: ${lotameCC.getDomain()}, potocol: ${lotameCC.getProtocol()}")
        lotameCC.sync()
    }

    // ===========================================
    // endregion lotame tracking


    // region chartbeat tracking
    // ===========================================

    /**
     * Set Chartbeat tracking data for article
     */
    fun cbTrackArticle(article: Article?, childArticle: Article? = null) {
        if (article == null)
            return

        val viewId: String
        val title: String?
        val authors: List<String>?
        val sections: List<String>?

        if (childArticle != null) { // child article
            // If the URL or the title is missing, nothing is reported and lastChartbeatViewId is
            // left as it is.
            viewId = article.formatChildArticleUrl(childArticle) ?: return
            title = childArticle.title ?: return
            authors = childArticle.channels
            sections = childArticle.sectionNames
        } else { // default article page
            viewId = article.url ?: return
            title = article.title ?: return
            authors = article.channels
            sections = article.sectionNames
        }

        // ensure log once for each view.
        val isFirstView = lastChartbeatViewId == null
        // Only a change of view id reports a view. cbTrackIndexPage does not update
        // lastChartbeatViewId, so going back from the index to the same article is not reported
        // again.
        val isNewView = (lastChartbeatViewId != viewId)
        if (isFirstView || isNewView) {
            lastChartbeatViewId = viewId

            Logger.log("[track-screen-chartbeat]: ArticlePage(viewId: $viewId, title: $title, authors:$authors, sections:$sections")

            // report physical view
            Tracker.trackView(context, viewId, title)

            // report authors and sections
            Tracker.setAuthors(authors)
            Tracker.setSections(sections)
        }
    }

    /**
     * Set Chartbeat tracking data for index
     */
    fun cbTrackIndexPage(viewId: String?) {
        if (viewId != null) {
            val title = context.getString(R.string.index_title)

            Logger.log("[track-screen-chartbeat]: IndexPage(viewId: $viewId, title: $title)")

            // report physical view
            Tracker.trackView(context, viewId, title)

            // reset authors and sections
            Tracker.setSections(emptyList())
            Tracker.setAuthors(emptyList())
        }
    }

    // ===========================================
    // endregion chartbeat tracking


    // region helper function
    // ===========================================

    // formats {{path}}?tid={{childTID}}, using the GA path when isGALogging is set
    private fun Article.formatChildArticleUrl(child: Article, // child article
                                              isGALogging: Boolean = false
    ): String? {
        // The page path, the GA path and the child tid must all be present, even though only one
        // of the two paths is used. For example, "/a/1" with tid "2" gives "/a/1?tid=2".
        val path = url ?: return null
        val gaPath = trackingData ?: return null
        val tid = child.tid ?: return null
        return StringBuilder().append(if (!isGALogging) path else gaPath).append("?tid=").append(tid).toString()
    }

    private fun defaultGAEventBuilder(): HitBuilders.EventBuilder = HitBuilders.EventBuilder().apply {
        // Every event and screen hit starts with these dimensions. Dimension 25 is added only when
        // lotame has an id.
        setCustomDimension(1, "anonymous user")
        setCustomDimension(49, getFirstLaunchDate())

        // Check if lotame has an id first.
        if (lotameCC.getId() != null) {
            setCustomDimension(25, lotameCC.getId())
        }
    }

    private fun defaultGAScreenBuilder(): HitBuilders.ScreenViewBuilder = HitBuilders.ScreenViewBuilder().apply {
        setCustomDimension(1, "anonymous user")
        setCustomDimension(49, getFirstLaunchDate())

        // Check if lotame has an id first.
        if (lotameCC.getId() != null) {
            setCustomDimension(25, lotameCC.getId())
        }
    }

    // Helper function
    // ===========================================
    // endregion helper function

    // region Statics
    // ===========================================

    companion object {

        fun setAdvertisingId(tracker: AnalyticsTracker, id: String?) {
            tracker.advertisingId = id
        }

        fun getAdvertisingId(tracker: AnalyticsTracker) = tracker.advertisingId

        fun getLotameCC(tracker: AnalyticsTracker) = tracker.lotameCC
    }

    // Statics
    // ===========================================
    // endregion Statics
}
