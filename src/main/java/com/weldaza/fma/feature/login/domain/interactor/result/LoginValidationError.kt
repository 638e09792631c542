/*
 * The errors that LoginViewModel's username and password checks return, one each.
 */
package com.weldaza.fma.feature.login.domain.interactor.result

/** A sign-in field that fails its check. */
enum class LoginValidationError {
    ERROR_USERNAME_PRESENCE,
    ERROR_PASSWORD_PRESENCE
}
