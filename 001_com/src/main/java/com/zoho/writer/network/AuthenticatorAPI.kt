/*
 * Abstracts sign-in: it reports whether a user is signed in and supplies auth headers, an OAuth
 * token and the base domain.
 */
package com.zoho.writer.network

interface AuthenticatorAPI {

    /**
     * May return null, or a ZWResult that wraps the header map.
     */
    suspend fun getAuthHeaders(): ZWResult<Map<String, String>>?
    fun hasUserSignedIn(): Boolean
    val baseDomain: String
    suspend fun getOAuthToken(): String?

}
