/*
 * Implements LoggerApi by printing each message to standard output after its level.
 */
package com.zoho.writer.repair

import com.zoho.writer.constants.LoggerApi

internal class GlobalLogger : LoggerApi {
    override fun info(msg: String) {
        println("INFO : $msg")
    }

    /**
     * The append argument is not printed; only level and msg appear.
     */
    override fun log(level: String, msg: String, append: Any?) {
        println("$level : $msg")
    }
}
