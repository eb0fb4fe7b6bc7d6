/*
 * Initializes the security guard SDK once at construction and exposes success as a boolean flag
 * and an observable. With useAsyncInit false, initialization runs synchronously in init, and a
 * return code of 0 counts as success. The onSuccess and onError callbacks only take part on the
 * async path. getExtraData reads the static data store only after success and returns null
 * otherwise.
 */
package com.daltavel.inkstone.manager

import android.content.Context
import com.taobao.wireless.security.sdk.SecurityGuardManager
import com.taobao.wireless.security.sdk.initialize.IInitializeComponent
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class SecurityGuardInitializer(private val context: Context)
    : IInitializeComponent.IInitFinishListener
{
    private val useAsyncInit = false
    private val initializedSubject = BehaviorSubject.createDefault(false)
    // Begins with the subject's default false and emits only when the value actually changes.
    val initializedChanges: Observable<Boolean> = initializedSubject.distinctUntilChanged()
    private val staticDataStore get() = securityGuardManager.staticDataStoreComp
    private val securityGuardManager get() = SecurityGuardManager.getInstance(context)

    fun isInitialized(): Boolean = initializedSubject.value

    override fun onError() {
        initializedSubject.onNext(false)
    }

    override fun onSuccess() {
        initializedSubject.onNext(true)
    }

    init {
        val initializer = SecurityGuardManager.getInitializer()
        if (useAsyncInit) {
            initializer.registerInitFinishListener(this)
            initializer.initializeAsync(context)
        } else {
            if (initializer.initialize(context) == 0) {
                initializedSubject.onNext(true)
            } else {
                initializedSubject.onNext(false)
            }
        }
    }

    fun getExtraData(key: String): String? {
        if (isInitialized().not()) return null
        return staticDataStore.getExtraData(key)
    }
}
