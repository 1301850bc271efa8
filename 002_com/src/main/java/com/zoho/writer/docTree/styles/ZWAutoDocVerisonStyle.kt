/*
 * Open, serializable style for an automatic document-version field, where only id must be given.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * The JvmOverloads constructors all end with id, and EncodeDefault writes isauto and ftype even at
 * their defaults.
 */
@Serializable
open class ZWAutoDocVerisonStyle @JvmOverloads constructor(
    @EncodeDefault override val isauto: Int = 0,
    @EncodeDefault override val ftype: ZWAutoFieldType = ZWAutoFieldType.autodocversion,
    override val id : String
): ZWAutoFieldStyles()
