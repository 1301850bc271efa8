/*
 * Unchecked exception that Library throws when the native library's hash resource is missing.
 */
package com.zoho.writerkmpthirdparty.icu

class LibraryLoadException(message: String): RuntimeException(message)
