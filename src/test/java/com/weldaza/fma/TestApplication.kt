/*
 * Stops any Koin context that is still running before the app's own onCreate, which can then start
 * Koin again.
 */
package com.weldaza.fma

import org.koin.core.context.stopKoin

/**
 * Robolectric runs this in place of Application in tests. Koin's context is global and each test
 * gets a new Application, so the previous test's Koin is stopped first.
 */
class TestApplication : Application() {
    override fun onCreate() {
        stopKoin()
        super.onCreate()
    }
}
