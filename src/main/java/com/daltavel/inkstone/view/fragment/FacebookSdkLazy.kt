/*
 * Each invoke creates a new spring system and a spring on it with the default spring config; a
 * single shared instance is exposed as the function.
 */
package com.daltavel.inkstone.view.fragment

import com.facebook.rebound.Spring
import com.facebook.rebound.SpringSystem
import com.daltavel.inkstone.config.SpringConfigs

private class FacebookSdkLazy : Function0<Spring> {

    override fun invoke(): Spring =
            SpringSystem.create().createSpring().apply { this.setSpringConfig(SpringConfigs.defaultConfig()) }

    companion object {

        @JvmField val instance = FacebookSdkLazy()
    }
}
