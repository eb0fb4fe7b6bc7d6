package com.daltavel.inkstone.view.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.CoordinatorLayout
import android.support.design.widget.NavigationView
import android.support.design.widget.Snackbar
import android.support.v4.app.Fragment
import android.support.v4.widget.DrawerLayout
import com.daltavel.inkstone.R
import com.daltavel.inkstone.component.home.NodeShareViewModel
import com.daltavel.inkstone.config.RequestCodes
import com.daltavel.inkstone.manager.RemoteSettingsHolder
import com.daltavel.inkstone.settings.UserSettings
import com.daltavel.inkstone.tracker.AnalyticsTracker
import com.daltavel.inkstone.util.applicationComponent
import com.daltavel.inkstone.view.fragment.NodeRootFragment
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.kotlin.bindUntilEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.alert
import timber.log.Timber

/**
 * The home screen: the issue pager (node_root_fragment) under a coordinator for snackbars, and the
 * side menu (side_menu_fragment) in the drawer. The shared view model drives the drawer, the
 * snackbars and the pages opened from here.
 */
class HomeActivity : BaseActivity(R.layout.activity_home) {

    companion object {
        /** Deferred app links are looked up this long after the screen is created. */
        private const val appLinkCheckDelaySeconds = 3L

        // SideMenuFragment is attached to its container by its class name.
        private val fragmentsByContainer = listOf(
                R.id.side_menu_fragment to "com.daltavel.inkstone.view.fragment.SideMenuFragment")
    }

    @Inject
    lateinit var userSettings: UserSettings

    @Inject
    lateinit var settingManager: RemoteSettingsHolder

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    val drawerLayout: DrawerLayout by lazy(DrawerLayoutGetter(this))

    val navigationView: NavigationView by lazy(NavigationViewGetter(this))

    val coordinator: CoordinatorLayout by lazy(CoordinatorLayoutGetter(this))

    val homePresenter: NodeShareViewModel by lazy { NodeShareViewModelProvider(this, this).invoke() as NodeShareViewModel }

    val nodeRootFragment: NodeRootFragment by lazy(NodeRootFragmentGetter(this))

    val homeActionHandler = HomeActionHandler(this)

    /** The new-issue snackbar on screen, if any. */
    var newIssueSnackbar: Snackbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        applicationComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun setUpViews() {
        fragmentsByContainer.forEach { (containerId, className) -> attachFragment(containerId, className) }
        drawerLayout.addDrawerListener(HomeDrawerListener(this))
        if (settingManager.isUpdateRequired()) {
            showUpdateDialog()
        }
    }

    override fun initObservers() {
        with(homePresenter) {
            newIssueDidReceive
                    .observeOn(AndroidSchedulers.mainThread())
                    .bindUntilEvent(this@HomeActivity, ActivityEvent.DESTROY)
                    .subscribe(NewIssueSnackbarListener(this@HomeActivity))
            newIssueSnackBarDidDismiss
                    .bindUntilEvent(this@HomeActivity, ActivityEvent.DESTROY)
                    .subscribe(DismissSnackbarListener(this@HomeActivity))
            drawerDidLock
                    .bindUntilEvent(this@HomeActivity, ActivityEvent.DESTROY)
                    .subscribe(DrawerLockObserver(this@HomeActivity))
            isDrawerOpen
                    .bindUntilEvent(this@HomeActivity, ActivityEvent.DESTROY)
                    .subscribe(DrawerOpenObserver(this@HomeActivity))
            enableInteraction
                    .bindUntilEvent(this@HomeActivity, ActivityEvent.DESTROY)
                    .subscribe(InteractionToggleObserver(this@HomeActivity))
            isDebugMenuOpen
                    .bindUntilEvent(this@HomeActivity, ActivityEvent.DESTROY)
                    .subscribe(DebugActivityLauncher(this@HomeActivity))
            isReadCountPageOpen
                    .bindUntilEvent(this@HomeActivity, ActivityEvent.DESTROY)
                    .subscribe(ReadCountLauncher(this@HomeActivity))
        }
        Observable.timer(appLinkCheckDelaySeconds, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .bindUntilEvent(this, ActivityEvent.DESTROY)
                .subscribe(AppLinkChecker(this))
    }

    /**
     * The update prompt: its one button opens the update URL (OpenUpdateUrlListener).
     */
    private fun showUpdateDialog() {
        val dialogRef = Ref.ObjectRef<Dialog?>()
        dialogRef.element = alert(getString(R.string.update_required_message)) {
            AlertDialogBuilder(this@HomeActivity, dialogRef).buildDialog(this)
        }.show()
    }

    /**
     * No app on the device opens the update URL; the prompt is already dismissed.
     */
    fun onUpdateUrlUnavailable() {
        Timber.w("No app can open the update url")
    }

    /**
     * Back from the debug screen with its setting changed: Home starts again, so its pages are built from the
     * graph the dummy-data setting asks for (NodeRootPresenterInit).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RequestCodes.baseRequestCode && resultCode == Activity.RESULT_OK) {
            finish()
            startActivity(intent)
        }
    }

    private fun attachFragment(containerId: Int, className: String) {
        if (supportFragmentManager.findFragmentById(containerId) != null) return
        val exists = try {
            Class.forName(className)
            true
        } catch (e: ClassNotFoundException) {
            false
        }
        if (exists) {
            supportFragmentManager.beginTransaction()
                    .add(containerId, Fragment.instantiate(this, className))
                    .commitNow()
        }
    }
}
