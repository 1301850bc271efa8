/*
 * Exception type that carries an ErrorData value and is constructed with ktor HTTP Headers.
 */
package com.zoho.writer.network

import io.ktor.http.Headers

class ZWServerException(
    val errorData: ErrorData,
    headers: Headers
) : Exception()
