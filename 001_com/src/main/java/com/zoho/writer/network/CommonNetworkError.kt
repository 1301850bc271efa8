/*
 * Wraps string error codes in an inline value class, so they compare by the wrapped string. The
 * companion names six codes and gathers all six in auth_errors.
 */
package com.zoho.writer.network

@JvmInline
value class CommonNetworkError(val value: String) {

    companion object {
        val ACCOUNT_NOT_CONFIRMED = CommonNetworkError("R5002")
        val IP_RESTRICTED = CommonNetworkError("R5003")
        val IP_BLOCK_LISTED = CommonNetworkError("R5004")
        val UN_AUTHORIZED = CommonNetworkError("R5010")
        val INVALID_OAUTH_TOKEN = CommonNetworkError("R5011")
        val INVALID_TICKET = CommonNetworkError("R5013")

        /**
         * A contains check against this list matches any CommonNetworkError built from the same
         * code string, because equality uses the wrapped value.
         */
        val auth_errors = arrayListOf(
            ACCOUNT_NOT_CONFIRMED,
            IP_RESTRICTED,
            IP_BLOCK_LISTED,
            UN_AUTHORIZED,
            INVALID_OAUTH_TOKEN,
            INVALID_TICKET
        )
    }

}
