/*
 * Defines the logger contract that LOGGER forwards to: levelled messages with an optional object,
 * plus info.
 */
package com.zoho.writer.constants

interface LoggerApi {
    fun log(level: String, msg: String, obj: Any? = null)
    fun info(msg: String)
}
