/*
 * Base for the app's activities. It wraps the context with Calligraphy and hides the soft keyboard
 * when a touch lands outside the focused EditText. During onCreate it can inflate a layout passed
 * to the constructor, then calls four overridable hooks in a fixed order. When the system restores
 * saved state, the activity finishes itself and relaunches the app through DeepLinkActivity with
 * the open-app route. On destroy, subclasses that also implement DisposableIO have clearDisposable
 * called before the framework teardown.
 */
package com.daltavel.inkstone.view.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.widget.EditText
import com.daltavel.inkstone.base.support.RouterAction
import com.daltavel.inkstone.component.DisposableIO
import com.daltavel.inkstone.di.component.AppComponent
import com.daltavel.inkstone.util.DependencyInjectable
import com.daltavel.inkstone.util.applicationComponent
import com.daltavel.inkstone.util.KeyboardUtils
import com.daltavel.inkstone.util.toUri
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper

abstract class BaseActivity @JvmOverloads constructor(private val layoutResId: Int = 0): com.trello.rxlifecycle2.components.support.RxAppCompatActivity(), DependencyInjectable<AppComponent> {
    open val appComponent: AppComponent = this.applicationComponent
    override val defaultComponent: AppComponent get() = appComponent

    /**
     * Runs during construction, before any lifecycle callback.
     */
    init {
        setupAppComponent(appComponent)
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase))
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Only a first finger going down is checked; moves and releases pass through untouched.
        if (event?.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText && event.pointerCount > 0) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                // The touch point is tested against the field's visible rect. For example, with a
                // rect of (0,200)-(1080,320), a tap at y=250 keeps the keyboard, while a tap at
                // y=900 hides it.
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    (currentFocus as? EditText)?.let { KeyboardUtils.hideKeyboard(it) }
                }
            }
        }

        // The event is always forwarded, so the tap still reaches the view that was hit after the
        // keyboard is hidden.
        return super.dispatchTouchEvent(event)
    }

    open fun setUpViews() {}

    open fun bindListeners() {}

    open fun initData() {}

    open fun initObservers() {}

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Restored state is not applied from the bundle. The activity finishes, and the app is
     * reopened through relaunchDeepLink.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        relaunchDeepLink()
    }

    /**
     * Finishes this screen and starts DeepLinkActivity in a new task with the RouterAction.OpenApp
     * URI, so routing restarts from the open-app entry point.
     */
    fun relaunchDeepLink() {
        finish()

        val intent = Intent(this, DeepLinkActivity::class.java).apply {
            data = RouterAction.OpenApp.uri().toUri()
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (0 != layoutResId) {
            setContentView(layoutResId)
        }
        // Hooks run in a fixed order: initData, initObservers, setUpViews, bindListeners. A
        // subclass's view setup can rely on its data hook having run, and listeners are bound
        // after views are set up.
        initData()
        initObservers()
        setUpViews()
        bindListeners()
    }

    override fun onDestroy() {
        // Only activities that also implement DisposableIO get their disposables cleared, and this
        // happens before the superclass teardown.
        if (this is DisposableIO) {
            clearDisposable()
        }
        super.onDestroy()
    }
}
