package com.daltavel.inkstone.view.activity

import android.app.Activity
import android.widget.Switch
import com.daltavel.inkstone.R

/**
 * The developer screen opened from the home screen (DebugActivityLauncher), for a result: its switch
 * turns dummy-data mode on or off, and a change is answered with RESULT_OK so Home is built again.
 */
class DebugActivity : BaseActivity(R.layout.activity_debug) {

    override fun setUpViews() {
        val settings = appComponent.userSettings()
        findViewById<Switch>(R.id.activity_debug_dummy_mode).apply {
            isChecked = settings.isDummyMode()
            setOnCheckedChangeListener { _, isOn ->
                settings.setDummyMode(isOn)
                setResult(Activity.RESULT_OK)
            }
        }
    }
}
