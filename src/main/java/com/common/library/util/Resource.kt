/*
 * Models an asynchronous result as loading, successful data or an error message.
 */
package com.common.library.util

sealed class Resource<out T> {
    object Loading : Resource<Nothing>()

    class Success<out T : Any>(val data: T) : Resource<T>()

    class Error(val errorMessage: String) : Resource<Nothing>()

}
