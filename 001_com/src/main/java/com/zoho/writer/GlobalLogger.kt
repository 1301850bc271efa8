/*
 * Implements the logger interface by printing each message to standard output, prefixed with its
 * level.
 */
package com.zoho.writer

import com.zoho.writer.constants.LoggerApi

class GlobalLogger internal constructor() : LoggerApi {

    override fun log(level: String, msg: String, obj: Any?) {
       println("$level : $msg")
    }

    override fun info(msg: String) {
        println("INFO : $msg")
    }

}
