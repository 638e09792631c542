/*
 * Converts LoginFragment's two arguments to and from a Bundle, using the same keys and defaults
 * that the graph in LoginActivity declares.
 */
package com.weldaza.fma.feature.login

import android.os.Bundle
import androidx.navigation.NavArgs

/** LoginFragment's navigation arguments, as the safe-args generator writes them. */
data class LoginFragmentArgs(
    val username: String? = null,
    val isCreateAccount: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Both keys are always written, so toBundle followed by fromBundle gives back an equal
        // object.
        result.putString("username", this.username)
        result.putBoolean("isCreateAccount", this.isCreateAccount)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            bundle.setClassLoader(LoginFragmentArgs::class.java.classLoader)
            // An absent key falls back to its default: a Bundle holding only username "x" yields
            // isCreateAccount false.
            val username = if (bundle.containsKey("username")) bundle.getString("username") else null
            val isCreateAccount =
                if (bundle.containsKey("isCreateAccount")) bundle.getBoolean("isCreateAccount") else false
            return LoginFragmentArgs(username, isCreateAccount)
        }
    }
}
