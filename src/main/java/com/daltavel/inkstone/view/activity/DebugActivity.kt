package com.daltavel.inkstone.view.activity

/**
 * The developer screen opened from the home screen (DebugActivityLauncher), for a result.
 */
class DebugActivity : BaseActivity()
