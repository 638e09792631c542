/*
 * Builds the NavDirections that LoginFragment navigates with: each companion factory returns an
 * object pairing an action id declared in LoginActivity's graph with the arguments the target
 * screen gets.
 */
package com.weldaza.fma.feature.login

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mindbodyonline.connect.utils.OpenIdProvider
import com.weldaza.fma.feature.login.presentation.param.MigrationParam
import com.weldaza.invoke.R

/** LoginFragment's navigation actions, as the safe-args generator writes them. */
class LoginFragmentDirections private constructor() {
    /**
     * Private, so callers get it only through actionToMigration; as a data class, equal params
     * give equal directions.
     */
    private data class ActionToMigration(val migrationParam: MigrationParam) : NavDirections {
        override val actionId: Int = R.id.action_to_migration

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The param travels as a Parcelable, written and read through MigrationParam's own
                // parcel code.
                result.putParcelable("migrationParam", this.migrationParam)
                return result
            }
    }

    private data class ActionToOpenId(val openIdProvider: OpenIdProvider, val title: String) : NavDirections {
        override val actionId: Int = R.id.action_to_open_id

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // OpenIdProvider goes in as a Serializable and the title as a plain string, under
                // these two keys.
                result.putSerializable("openIdProvider", this.openIdProvider)
                result.putString("title", this.title)
                return result
            }
    }

    companion object {
        fun actionToMigration(migrationParam: MigrationParam): NavDirections = ActionToMigration(migrationParam)

        /**
         * There are no arguments, so the library's ActionOnlyNavDirections with an empty bundle is
         * enough.
         */
        fun actionToCreateAccount(): NavDirections = ActionOnlyNavDirections(R.id.action_to_create_account)

        fun actionToOpenId(openIdProvider: OpenIdProvider, title: String): NavDirections =
            ActionToOpenId(openIdProvider, title)
    }
}
