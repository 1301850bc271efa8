/*
 * Holds a page-number auto field with a required id; isauto defaults to 1 and ftype to autopno.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * Serialization runs through AutoDeserializer.
 */
@Serializable(with = AutoDeserializer::class)
data class ZWAutoFieldPageNoStyle @JvmOverloads constructor(override val id:String, override val isauto: Int = 1,
                                  @EncodeDefault override val ftype: ZWAutoFieldType = ZWAutoFieldType.autopno, var al: Int? = null) :
    ZWAutoFieldStyles()
