/*
 * Models an outcome as either Success with typed data or Error with an exception and optional
 * extra data.
 */
package com.zoho.writer.network

sealed interface ZWResult<out T> {

    data class Success<out T>(val data: T) : ZWResult<T>

    /**
     * Because Error extends ZWResult<Nothing>, the covariant T lets one Error stand in for any
     * ZWResult<T>.
     */
    data class Error(
        val exception: Exception,
        val data: Any? = null
    ) : ZWResult<Nothing>
}
