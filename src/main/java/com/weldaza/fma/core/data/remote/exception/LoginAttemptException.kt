package com.weldaza.fma.core.data.remote.exception

import domain.LoginError

/** Thrown when the sign-in service refuses a sign-in, with the reason. */
class LoginAttemptException(val loginError: LoginError) : Exception(loginError.toString())
