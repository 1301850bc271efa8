/*
 * Holds one key string, declared as a plain val rather than a compile-time const.
 */
package com.zoho.writer.constants

object ATTR_AUTOFIELD {

    val VALUE = "val"
}
