/*
 * A closed set of sign-in refusal reasons, so a when over LoginError must cover every case;
 * Migration carries the same four values as MigrationParam, the migration screen's input.
 */
package domain

/** Why the sign-in service refused a sign-in. */
sealed class LoginError {
    /** The account must move to a new one; the values the migration screen starts from. */
    data class Migration(val username: String, val password: String, val studioId: Int, val source: String) : LoginError()
    /** The account must be moved by creating a new account. */
    data object ManualMigration : LoginError()
    data object Unverified : LoginError()
    data object InvalidCredentials : LoginError()
    data object AccountLocked : LoginError()
    data class ServerError(val code: Int) : LoginError()
    data object Network : LoginError()
    data object Timeout : LoginError()
    data object Unknown : LoginError()
}
