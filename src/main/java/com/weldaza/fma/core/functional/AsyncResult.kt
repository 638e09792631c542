/*
 * A when over Success and Failure is exhaustive because the class is sealed.
 */
package com.weldaza.fma.core.functional

/** The outcome of an asynchronous call: its data, or the error it failed with. */
sealed class AsyncResult<out T> {
    class Success<out T>(val data: T) : AsyncResult<T>()
    class Failure<out T>(val error: Throwable) : AsyncResult<T>()
}
