/*
 * Wraps Kermit's global Logger calls so every message ends with " UUID=<id>" for this conversion.
 * All levels except info also get the "KMP_Import_Docx::" prefix. The methods call the Logger
 * companion rather than this instance.
 */
package com.zoho.writer.conversion.utils

import co.touchlab.kermit.Logger

class ConversionLogger(id: String) : Logger(Logger.config) {
    val uuid: String = id

    fun printVerbose(message: String, throwable: Throwable? = null) {
        Logger.v("KMP_Import_Docx::$message UUID=$uuid", throwable)
    }

    fun printAssert(message: String, throwable: Throwable? = null) {
        Logger.a("KMP_Import_Docx::$message UUID=$uuid", throwable)
    }

    fun printError(message: String, throwable: Throwable? = null) {
        Logger.e("KMP_Import_Docx::$message UUID=$uuid", throwable)
    }

    fun printDebug(message: String, throwable: Throwable? = null) {
        Logger.d("KMP_Import_Docx::$message UUID=$uuid", throwable)
    }

    fun printInfo(message: String, throwable: Throwable? = null) {
        Logger.i("$message UUID=$uuid", throwable)
    }

    /**
     * Unlike the other levels, warning requires a non-null throwable.
     */
    fun printWarning(message: String, throwable: Throwable) {
        Logger.w("KMP_Import_Docx::$message UUID=$uuid", throwable)
    }


}
