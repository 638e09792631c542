/*
 * The two stages LoginViewModel posts as Success, with validation always first.
 */
package com.weldaza.fma.feature.login.domain.interactor.result

/** How far a sign-in got: the fields passed their checks, then the service accepted them. */
enum class LoginValidationResult {
    VALIDATION_SUCCESS,
    AUTHORIZATION_SUCCESS
}
