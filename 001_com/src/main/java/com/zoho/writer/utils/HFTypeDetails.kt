package com.zoho.writer.utils

/**
 * Both default to empty arrays, never null.
 */
class HFTypeDetails(val footer: Array<Int> = arrayOf(), val header: Array<Int> = arrayOf()) {

}
