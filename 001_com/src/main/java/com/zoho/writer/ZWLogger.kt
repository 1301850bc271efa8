/*
 * Logger whose addToStatistics takes a command string and returns without doing anything.
 */
package com.zoho.writer

public class ZWLogger {

    public fun addToStatistics(cmd: String) {
    }
}
