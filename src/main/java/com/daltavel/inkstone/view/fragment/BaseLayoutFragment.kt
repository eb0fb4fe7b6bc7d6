/*
 * Base fragment that inflates its layout once, sets up the app component at construction and calls
 * subclass hooks at fixed lifecycle points: setupViews then bindEvents after the activity is
 * created, and unbindViews after the view is destroyed. Fragments that also implement DisposableIO
 * have their disposables cleared in onDestroy, before the superclass teardown.
 */
package com.daltavel.inkstone.view.fragment

import android.content.Context
import android.os.Bundle
import android.support.annotation.LayoutRes
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.daltavel.inkstone.component.DisposableIO
import com.daltavel.inkstone.di.component.AppComponent
import com.daltavel.inkstone.util.DependencyInjectable
import com.daltavel.inkstone.util.applicationComponent
import com.daltavel.inkstone.util.applicationContext

@Suppress("LeakingThis")
abstract class BaseLayoutFragment(@LayoutRes private val layoutResId: Int = 0, private val retainView: Boolean = false) : com.trello.rxlifecycle2.components.support.RxFragment(), DependencyInjectable<AppComponent> {

    /**
     * Kept after onDestroyView, so a recreated view reuses this instance instead of inflating
     * again.
     */
    private var inflatedView: View? = null
    private val appComponent: AppComponent = applicationComponent()

    init {
        setupAppComponent(defaultComponent)
    }

    override val defaultComponent: AppComponent get() = appComponent
    override fun setupAppComponent(appComponent: AppComponent) = super.setupAppComponent(appComponent)

    val lifecycleActivity: com.trello.rxlifecycle2.components.support.RxAppCompatActivity? get() = activity as? com.trello.rxlifecycle2.components.support.RxAppCompatActivity

    /**
     * Falls back to the application context when the fragment is not added, not in an
     * RxAppCompatActivity, or the framework context is null, so it never returns null.
     */
    override fun getContext(): Context = if (lifecycleActivity != null && isAdded) super.getContext() ?: applicationContext() else applicationContext()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // inflate the layout once and reuse it on later calls
        if (inflatedView == null && layoutResId != 0) {
            inflatedView = inflater.inflate(layoutResId, container, false)
        }

        // With layoutResId 0 nothing is inflated and the superclass supplies the view.
        return inflatedView ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
        bindEvents()
    }

    override fun onDestroy() {
        if (this is DisposableIO) clearDisposable()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbindViews()
    }

    open fun bindEvents() {}

    open fun setupViews() {}

    open fun unbindViews() {}

}
