package com.daltavel.inkstone.util

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import com.daltavel.inkstone.common.application.InkstoneApplication
import com.daltavel.inkstone.component.articles.NodeContentBaseViewModel
import com.daltavel.inkstone.di.FacebookModule
import com.daltavel.inkstone.model.DataLoadState
import com.daltavel.inkstone.stub.ContentStandIn
import com.daltavel.inkstone.stub.idleUntil
import com.daltavel.inkstone.stub.launcherStart
import com.daltavel.inkstone.view.activity.HomeActivity
import com.daltavel.inkstone.tracker.ShareBroadcastReceiver
import com.google.android.gms.analytics.GoogleAnalytics
import com.daltavel.inkstone.cache.ContentCacheManager
import java.io.IOException
import java.util.zip.GZIPOutputStream
import okhttp3.Cache
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.internal.cache.DiskLruCache
import okio.Okio
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Sharing an article (J12): Home's share button on an article page, the chooser, the tracked choice and the share count.
 */
@RunWith(RobolectricTestRunner::class)
class ShareArticleTest {

    @get:Rule val content = ContentStandIn()
    private val app get() = InkstoneApplication.getApp()

    @Test
    fun theChooserOffersTitleAndUrlAndTheChosenAppIsTracked() {
        val root = Robolectric.buildActivity(HomeActivity::class.java, launcherStart()).setup().get().nodeRootFragment
        assertTrue(idleUntil { (root.pagerAdapter?.count ?: 0) > 1 })
        root.viewPager.setCurrentItem(1, false)

        // the share button over the first article's page, once its page model has the article
        assertTrue(idleUntil { root.shareFab.performClick(); shadowOf(app).peekNextStartedActivity() != null })

        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Harbour bridge reopens\n\nhttps://content.example/article/2001", send.getStringExtra(Intent.EXTRA_TEXT))

        // The user picks an app: the system sends the chooser's pending broadcast with the choice filled in (its
        // IntentSender does not survive Robolectric's copy of the started intent, so the pending intent is looked up).
        val picked = Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.example.chat", "com.example.chat.Share"))
        PendingIntent.getBroadcast(app, 0, Intent(app, ShareBroadcastReceiver::class.java), PendingIntent.FLAG_NO_CREATE)!!
                .send(app, 0, picked)

        val tracker = GoogleAnalytics.getInstance(app).newTracker("UA-XXXXXXXX-1")
        assertTrue(idleUntil { tracker.getSentHits().any { it["&ec"] == "Share" } })
        assertEquals("com.example.chat", tracker.getSentHits().single { it["&ec"] == "Share" }["&ea"])
    }

    @Test
    fun theArticlesShareCountComesFromTheGraphAnswer() {
        // FacebookModule names the Graph host itself; the test builds its service on the stand-in instead.
        app.contentManager.facebookGraphService = FacebookModule().provideFacebookGraphService(
                InkstoneApplication.getApplicationComponent().retrofit().callFactory() as OkHttpClient,
                content.server.baseUrl())
        val model = loadedArticleModel()

        model.loadShareInfo()

        idleUntil { model.shareInfoRelay.value.value != null }
        assertEquals(128, model.shareInfoRelay.value.value!!.count)
        model.clear()
    }

    @Test
    fun whenTheGraphCallFailsTheCountComesFromTheHttpCachesLastAnswer() {
        var asked: HttpUrl? = null
        // offline: each Graph call fails before it leaves the device, and the URL it asked for is kept
        val offline = OkHttpClient.Builder().addInterceptor { asked = it.request().url(); throw IOException("offline") }.build()
        app.contentManager.facebookGraphService = FacebookModule().run { provideFacebookGraphService(offline, getFacebookBaseUrl()) }
        val model = loadedArticleModel()

        model.loadShareInfo()
        assertTrue(idleUntil { asked != null && model.shareDisposable == null })
        assertEquals(null, model.shareInfoRelay.value.value)

        // what OkHttp's cache keeps of an earlier gzipped Graph answer for that URL
        val cache = ContentCacheManager::class.java.getDeclaredField("httpCache")
                .apply { isAccessible = true }.get(app.contentManager.contentCacheManager) as DiskLruCache
        cache.edit(Cache.key(asked!!))!!.apply {
            Okio.buffer(newSink(0)).use { it.writeUtf8("$asked\nGET\n") }
            GZIPOutputStream(Okio.buffer(newSink(1)).outputStream()).use {
                it.write("""{"share": {"share_count": 64}, "og_object": {"id": "9001"}}""".toByteArray())
            }
            commit()
        }
        model.loadShareInfo()

        assertTrue(idleUntil { model.shareInfoRelay.value?.value != null })
        assertEquals(64, model.shareInfoRelay.value.value!!.count)
        model.clear()
    }

    private fun loadedArticleModel() = NodeContentBaseViewModel(app.contentManager, app.settings).apply {
        val states = dataLoad.test()
        reloadData("2001")
        idleUntil { states.values().any { it is DataLoadState.Loaded } }
    }
}
