package com.daltavel.inkstone.common.application

import android.app.Application

class InkstoneApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        app = this
    }

    companion object {
        private var app: InkstoneApplication? = null

        @JvmStatic
        fun getApp(): InkstoneApplication = app!!

        /** False until the Application has run onCreate, e.g. in a job or test without it. */
        @JvmStatic
        fun isAppCreated(): Boolean = app != null
    }
}
