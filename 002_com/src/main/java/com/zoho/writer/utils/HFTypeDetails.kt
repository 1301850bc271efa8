/*
 * Holds two integer arrays, footer and header, both empty by default.
 */
package com.zoho.writer.utils

internal class HFTypeDetails(val footer: Array<Int> = arrayOf(), val header: Array<Int> = arrayOf())
