/*
 * Serializable auto-field style that needs only an id; isauto defaults to 0 and ftype to
 * autoauthor, and both are still encoded when left at those defaults.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
data class ZWAuthorNameAutoFieldStyle @JvmOverloads constructor(

    override val id: String,

    @EncodeDefault
    override val isauto: Int = 0,

    @EncodeDefault
    override val ftype: ZWAutoFieldType = ZWAutoFieldType.autoauthor
) : ZWAutoFieldStyles()
