/*
 * Singleton of space-separated pattern strings; each property name is its value with the spaces
 * removed, so edits must keep both in step.
 */
package com.zoho.writer.utils

// Supported date format patterns
object SupportedDateFormats {

    /**
     * Plain vals rather than const, so these are read through getters.
     */
    val DDMMYY = "DD MM YY"
    val DDMMYYYY = "DD MM YYYY"
    val DDMMMYYYY = "DD MMM YYYY"
    val DDMMMMYYYY = "DD MMMM YYYY"
    val EEEDDMMYYYY = "EEE DD MM YYYY"
    val EEEDDMMMYYYY = "EEE DD MMM YYYY"
    val EEEDDMMMYYYYHHmm = "EEE DD MMM YYYY HH mm"
    val EEEDDMMMYYYYhhmm = "EEE DD MMM YYYY hh mm"
    val EEEEDDMMMYYYY = "EEEE DD MMM YYYY"
    val EEEEDDMMMMYYYY = "EEEE DD MMMM YYYY"
    val EEEEDDMMMMYYYYHHmm = "EEEE DD MMMM YYYY HH mm"
    val EEEEDDMMMMYYYYhhmm = "EEEE DD MMMM YYYY hh mm"
    val DDMMMYYYYhhmm = "DD MMM YYYY hh mm"
    val DDMMMMYYYYhhmm = "DD MMMM YYYY hh mm"
    val DDMMYYYYHHmmss = "DD MM YYYY HH mm ss"
    val DDMMMMYYYYHHmm = "DD MMMM YYYY HH mm"
    val DDMMMMYYYYHHmmss = "DD MMMM YYYY HH mm ss"
    val DDMMYYYYHHmmssz = "DD MM YYYY HH mm ss z"
    val DDMMMMYYYYHHmmsszz = "DD MMMM YYYY HH mm ss zz"
    /**
     * From here on the patterns hold only time tokens; every one above starts with DD or EEE.
     */
    val HHmm = "HH mm"
    val HHmmss = "HH mm ss"
    val hhmm = "hh mm"
    val hhmmss = "hh mm ss"
}
