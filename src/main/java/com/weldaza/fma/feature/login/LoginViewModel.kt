/*
 * login validates the fields, then reports each stage through validationOutcome while
 * signInService runs in viewModelScope; sendVerifyLink is a separate request that returns its own
 * LiveData.
 */
package com.weldaza.fma.feature.login

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.weldaza.fma.core.data.remote.SignInService
import com.weldaza.fma.core.functional.ActionLiveData
import com.weldaza.fma.core.functional.Outcome
import com.weldaza.fma.feature.login.domain.interactor.result.LoginValidationError
import com.weldaza.fma.feature.login.domain.interactor.result.LoginValidationResult
import kotlinx.coroutines.launch

/** Checks the sign-in fields and signs in through the sign-in service. */
class LoginViewModel(private val signInService: SignInService) : ViewModel() {

    /** Set when the form asks to sign in; the screen answers by submitting the typed values. */
    val loginState = ActionLiveData<Unit>()

    /** VALIDATION_SUCCESS when a sign-in starts, then AUTHORIZATION_SUCCESS or the failure. */
    val validationOutcome = ActionLiveData<Outcome<LoginValidationResult>>()

    /**
     * Parsed once, when the view model is built.
     */
    val helpUrl: Uri = Uri.parse(signInService.helpUrl)

    /** Signs in when both fields pass their checks; the field checks themselves show the errors. */
    fun login(username: String, password: String) {
        // A failing field ends the call with nothing posted, so observers of validationOutcome
        // hear nothing for a rejected form.
        if (validateUsername(username).isNotEmpty() || validatePassword(password).isNotEmpty()) return
        // Posted before the coroutine starts, so observers always see this before the service's
        // answer.
        validationOutcome.value = Outcome.Success(LoginValidationResult.VALIDATION_SUCCESS)
        viewModelScope.launch {
            // Any exception from signIn becomes a Failure; the coroutine belongs to viewModelScope
            // and stops with the view model.
            validationOutcome.value = try {
                signInService.signIn(username, password)
                Outcome.Success(LoginValidationResult.AUTHORIZATION_SUCCESS)
            } catch (e: Exception) {
                Outcome.Failure(e)
            }
        }
    }

    /**
     * Blank means empty or whitespace only: "  " fails here, while the same "  " passes
     * validatePassword, which rejects only an empty string.
     */
    fun validateUsername(username: String): List<LoginValidationError> =
        if (username.isBlank()) listOf(LoginValidationError.ERROR_USERNAME_PRESENCE) else emptyList()

    fun validatePassword(password: String): List<LoginValidationError> =
        if (password.isEmpty()) listOf(LoginValidationError.ERROR_PASSWORD_PRESENCE) else emptyList()

    /**
     * The block runs once the returned LiveData has an active observer and emits a single Outcome;
     * each call makes a new request.
     */
    fun sendVerifyLink(username: String): LiveData<Outcome<Unit>> = liveData {
        emit(
            try {
                Outcome.Success(signInService.sendVerificationLink(username))
            } catch (e: Exception) {
                Outcome.Failure(e)
            }
        )
    }
}
