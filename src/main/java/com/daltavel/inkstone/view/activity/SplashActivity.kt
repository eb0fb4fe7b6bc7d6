/*
 * Shows a splash screen with a randomly picked bundled image. After a fixed delay it forwards the
 * launching intent's data, action and extras to HomeActivity, then finishes. If the launch only
 * brought an existing task to the front, it finishes at once. The delay timer is bound to DESTROY,
 * so finishing early cancels the handoff.
 */
package com.daltavel.inkstone.view.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.facebook.drawee.view.SimpleDraweeView
import com.daltavel.inkstone.R
import com.daltavel.inkstone.util.random
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.kotlin.bindUntilEvent
import io.reactivex.Observable
import java.io.IOException
import java.util.Random
import java.util.concurrent.TimeUnit

class SplashActivity : BaseActivity(R.layout.activity_splash) {
    companion object {
        private var splashDelayMillis = 1500L
    }

    private val _bottomImageView: SimpleDraweeView by lazy { findViewById<SimpleDraweeView>(R.id.activity_splash_image) }

    private fun loadRandomSplashImageFromAssets() {
        try {
            // Read all asset files from "splashImages"
            val fileList = assets.list("splashImages")
            val extensions = listOf("jpg", "jpeg", "png")
            if (fileList.isNotEmpty()) {
                // Matches the text after the last dot, case-sensitively: "a.PNG" is dropped, and a
                // name with no dot is checked as a whole.
                val imageNames = fileList.filter { extensions.contains(it.split(".").last()) }
                val filePath = imageNames.map { "asset:///splashImages/$it" }.random(Random())
                _bottomImageView.setImageURI(Uri.parse(filePath), this)
            }
        } catch (ex: IOException) {
            timber.log.Timber.e("Fail to load splash image: $ex")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A nonzero BROUGHT_TO_FRONT bit means an existing task was reused. The return skips the
        // image and the timer.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }

        loadRandomSplashImageFromAssets()

        Observable
                .timer(splashDelayMillis, TimeUnit.MILLISECONDS)
                .bindUntilEvent(this, ActivityEvent.DESTROY)
                .subscribe {
                    val homeIntent = Intent(this@SplashActivity, HomeActivity::class.java)
                    homeIntent.data = intent.data
                    homeIntent.action = intent.action
                    // Assigning the flags replaces them, so the launching intent's flags are not
                    // carried over; only CLEAR_TOP is set.
                    homeIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    // Extras are copied into a new Bundle, or an empty Bundle is put when there
                    // are none.
                    if (intent.extras == null) {
                        homeIntent.putExtras(Bundle())
                    } else {
                        homeIntent.putExtras(Bundle(intent.extras))
                    }
                    startActivity(homeIntent)
                    // Zero resources turn off the transition animation between splash and home.
                    overridePendingTransition(0, 0)
                    finish()
                }
    }
}
