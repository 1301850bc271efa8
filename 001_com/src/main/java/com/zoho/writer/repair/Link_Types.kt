/*
 * Holds the link-type constant MMFIELD, whose value is 5.
 */
package com.zoho.writer.repair

object Link_Types {
    val MMFIELD = 5
}
