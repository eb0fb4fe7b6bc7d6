package com.daltavel.inkstone.view.fragment

import com.facebook.j.h_2
import com.facebook.j.l_2
import com.daltavel.inkstone.config.SpringConfigs

/**
 * Each invoke applies the default spring config to the returned object.
 */
private class FacebookSdkLazy : Function0<h_2> {

    override fun invoke(): h_2 =
            l_2.d().a().apply { this.a(SpringConfigs.defaultConfig()) }

    companion object {

        @JvmField val instance = FacebookSdkLazy()
    }
}
