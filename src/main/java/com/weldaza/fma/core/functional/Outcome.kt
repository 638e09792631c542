/*
 * Failure is an Outcome of Nothing, so by covariance it fits every Outcome type.
 */
package com.weldaza.fma.core.functional

/** The result of an operation: its value, or the error that ended it. */
sealed class Outcome<out T> {
    data class Success<out T>(val value: T) : Outcome<T>()
    data class Failure(val error: Throwable) : Outcome<Nothing>()
}
