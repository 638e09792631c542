/*
 * Stand-in for the sign-in server, which cannot be reached here. It holds accounts (those in
 * sign_in_accounts.csv beside this file, read from the class path, and those a test adds), signs
 * them in, answers an account's state with its LoginError and records the verification links it
 * sends. A test can set a failure to throw instead (server, network, timeout or any error).
 */
package com.weldaza.fma.core.data.remote

import com.weldaza.fma.core.data.remote.exception.LoginAttemptException
import domain.LoginError

class SignInService {
    private class Account(val password: String, val state: String, val studioId: Int, val source: String)

    private val accounts = mutableMapOf<String, Account>()

    /** Thrown by every call while set. */
    var failure: Throwable? = null

    /** The e-mail addresses a verification link was sent to, in order. */
    val sentVerificationLinks = mutableListOf<String>()

    val helpUrl = "https://accounts.example.com/password-help"

    init {
        javaClass.getResourceAsStream("sign_in_accounts.csv")!!.bufferedReader().useLines { lines ->
            lines.filterNot { it.isBlank() || it.startsWith("#") }.map { it.split(",") }.forEach {
                addAccount(it[0], it[1], it[2], it.getOrNull(3)?.toInt() ?: 0, it.getOrElse(4) { "" })
            }
        }
    }

    /** state: active, locked, unverified, migration or manual_migration. */
    fun addAccount(email: String, password: String, state: String = "active", studioId: Int = 0, source: String = "") {
        accounts[email] = Account(password, state, studioId, source)
    }

    suspend fun signIn(email: String, password: String) {
        failure?.let { throw it }
        val account = accounts[email]
        if (account == null || account.password != password) throw LoginAttemptException(LoginError.InvalidCredentials)
        throw LoginAttemptException(
            when (account.state) {
                "locked" -> LoginError.AccountLocked
                "unverified" -> LoginError.Unverified
                "migration" -> LoginError.Migration(email, password, account.studioId, account.source)
                "manual_migration" -> LoginError.ManualMigration
                else -> return
            }
        )
    }

    suspend fun sendVerificationLink(email: String) {
        failure?.let { throw it }
        require(accounts[email]?.state == "unverified") { "No unverified account for $email" }
        sentVerificationLinks += email
    }
}
