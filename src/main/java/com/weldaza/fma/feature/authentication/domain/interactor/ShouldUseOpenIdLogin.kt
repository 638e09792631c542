/*
 * Reads the flag on every execute call, so a changed setting takes effect on the next call without
 * a new instance.
 */
package com.weldaza.fma.feature.authentication.domain.interactor

import android.content.Context

/** Whether sign-in goes through the OpenID flow: the app setting [KEY], off unless set. */
class ShouldUseOpenIdLogin(private val context: Context) {
    fun execute(): Boolean =
        context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).getBoolean(KEY, false)

    companion object {
        const val SETTINGS = "settings"
        const val KEY = "use_open_id_login"
    }
}
