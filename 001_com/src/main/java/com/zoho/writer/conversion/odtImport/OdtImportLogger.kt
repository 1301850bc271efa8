/*
 * Wraps a ConversionLogger built from the given id and forwards each of the four levels to it,
 * putting OdtConstants.KMP_IMPORT_PREFIX and '::' in front of every message, so 'start' is logged
 * as 'KMP_Import_ODT::start'.
 */
package com.zoho.writer.conversion.odtImport

import com.zoho.writer.conversion.utils.ConversionLogger

class OdtImportLogger(id: String) {
    
    private val conversionLogger = ConversionLogger(id)

    fun printInfo(message: String, throwable: Throwable? = null) {
        conversionLogger.printInfo("${OdtConstants.KMP_IMPORT_PREFIX}::$message", throwable)
    }

    fun printError(message: String, throwable: Throwable? = null) {
        conversionLogger.printError("${OdtConstants.KMP_IMPORT_PREFIX}::$message", throwable)
    }

    fun printDebug(message: String, throwable: Throwable? = null) {
        conversionLogger.printDebug("${OdtConstants.KMP_IMPORT_PREFIX}::$message", throwable)
    }

    /**
     * Unlike the other three levels, a throwable is required here.
     */
    fun printWarning(message: String, throwable: Throwable) {
        conversionLogger.printWarning("${OdtConstants.KMP_IMPORT_PREFIX}::$message", throwable)
    }
}
