/*
 * Holds the string keys for an info value, what it is based on, and its subtype.
 */
package com.zoho.writer.constants

object INFO {
    const val VALUE = "info"
    const val BASEDON = "basedOn"
    const val SUBTYPE = "subType"
}
