/*
 * Mutable set of options for one conversion. The comments, changes and time zone settings start
 * with defaults. Both passwords start as null and can be changed only through their setters.
 */
package com.zoho.writer.conversion

class MultiplatformOptions {
    var isCommentsIncluded: Boolean = true
    var changesIncluded: String = "as_markups"
    private var importPassword: String? = null
    private var exportPassword: String? = null
    var userTimeZone: String = "Asia/Calcutta"

    fun getImportPassword(): String? = importPassword

    fun setImportPassword(password: String) {
        importPassword = password
    }

    fun getExportPassword(): String? = exportPassword

    fun setExportPassword(password: String) {
        exportPassword = password
    }
}
