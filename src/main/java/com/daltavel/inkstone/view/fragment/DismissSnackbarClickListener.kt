/*
 * Click handler that accepts the privacy policy: it tracks an Accept event with the settings
 * version, stores the snackbar id through the view model, then dismisses any shown snackbar.
 */
package com.daltavel.inkstone.view.fragment

import android.view.View
import com.daltavel.inkstone.model.PrivacyPolicyRemoteSettings
import com.daltavel.inkstone.tracker.TrackingEvent
import com.daltavel.inkstone.util.app

internal class DismissSnackbarClickListener(private val fragment: NodeRootFragment,
                                            private val settings: PrivacyPolicyRemoteSettings,
                                            private val snackbarId: Long) : View.OnClickListener {
    override fun onClick(view: View) {
        // A null or non-numeric version string is tracked as 0, so "4" gives 4 and "v4" gives 0.
        fragment.app().tracker().gaTrackEvent(TrackingEvent.PrivacyPolicy.Accept(settings.version?.toLongOrNull() ?: 0L))
        fragment.viewModel.setPrivacyPolicyTime(snackbarId)
        // The safe call makes this a no-op when no snackbar is held.
        fragment.snackbar?.dismiss()
    }
}
