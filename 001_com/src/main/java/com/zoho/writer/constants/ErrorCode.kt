/*
 * Holds numeric error codes equal to HTTP statuses 422 and 500.
 */
package com.zoho.writer.constants

object ErrorCode {
    const val UNSUPPORTED_FEATURE = 422
    const val INTERNAL = 500

}
