/*
 * Holds one global, replaceable LoggerApi and forwards calls to it; until a logger is set, every
 * call does nothing.
 */
package com.zoho.writer.constants

object LOGGER {
    var logger: LoggerApi? = null
    fun setGlobalLogger(logger: LoggerApi) {
        this.logger = logger
    }

    fun log(level: String, msg: String, obj: Any? = null) {
        logger?.log(level, msg, obj)
    }

    fun info(msg: String) {
        logger?.info(msg)
    }

}
