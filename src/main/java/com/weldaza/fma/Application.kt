/*
 * Starts dependency injection when the process starts and keeps the running app reachable through
 * a static instance.
 */
package com.weldaza.fma

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * The app: starts Koin with the modules that create what the screens inject.
 */
open class Application : android.app.Application() {
    /** The studio the app is for. */
    val studioSettings by lazy { StudioSettings(this) }

    override fun onCreate() {
        super.onCreate()
        // Set before startKoin and readable from anywhere; reading it before onCreate throws, as
        // it is lateinit.
        instance = this
        startKoin {
            androidContext(this@Application)
            modules(appModule)
        }
    }

    companion object {
        @JvmStatic
        lateinit var instance: Application
            private set
    }
}
