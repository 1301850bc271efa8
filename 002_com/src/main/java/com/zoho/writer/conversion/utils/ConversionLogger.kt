/*
 * Writes conversion log messages through Kermit's Logger, tagging each one with the id given at
 * construction so that lines from one conversion can be grouped together.
 */
package com.zoho.writer.conversion.utils

import co.touchlab.kermit.Logger
import com.zoho.writer.conversion.utils.DocxToZDocModelConstants.KMP_IMPORT_PREFIX

class ConversionLogger(
    id : String
) : Logger(Logger.config) {

    private val uuid : String = id

    fun getUuid(): String {
        return uuid
    }

    /**
     * Most levels send "KMP_Import_Docx::<message> UUID=<id>" to the matching Kermit level, along
     * with the throwable when one is given.
     */
    fun printVerbose(message: String, throwable: Throwable? = null) {
        val message = "$KMP_IMPORT_PREFIX::$message UUID=$uuid"
        Logger.v(message,throwable)
    }

    fun printAssert(message: String, throwable: Throwable? = null) {
        val message = "$KMP_IMPORT_PREFIX::$message UUID=$uuid"
        Logger.a(message,throwable)
    }


    fun printError(message: String, throwable: Throwable? = null) {
        val message = "$KMP_IMPORT_PREFIX::$message UUID=$uuid"
        Logger.e(message,throwable)
    }

    fun printDebug(message: String, throwable: Throwable? = null) {
        val message = "$KMP_IMPORT_PREFIX::$message UUID=$uuid"
        Logger.d(message,throwable)
    }

    fun printInfo(message: String, throwable: Throwable? = null) {
        // Info messages leave out the import prefix, so they read "<message> UUID=<id>".
        val message = "$message UUID=$uuid"
        Logger.i(message,throwable)
    }

    /**
     * Unlike the other levels, this one requires a throwable.
     */
    fun printWarning(message: String, throwable: Throwable) {
        val message = "$KMP_IMPORT_PREFIX::$message UUID=$uuid"
        Logger.w(message,throwable)
    }
}
