/*
 * Holds the log level names as strings: warning, info, config and fine.
 */
package com.zoho.writer.constants

object Level {
    const val WARNING = "warning"
    const val INFO = "info"
    const val CONFIG = "config"
    const val FINE = "fine"
}
