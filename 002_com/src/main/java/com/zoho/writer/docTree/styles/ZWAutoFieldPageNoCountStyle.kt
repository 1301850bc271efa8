/*
 * Holds a page-count auto field; @EncodeDefault keeps ftype (default autopcnt) in serialized
 * output, while sectionPages stays null unless set.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
data class ZWAutoFieldPageNoCountStyle @JvmOverloads constructor(override val isauto:Int = 1, @EncodeDefault override val ftype: ZWAutoFieldType = ZWAutoFieldType.autopcnt,
                                       var sectionPages: Int? = null, override val id:String) : ZWAutoFieldStyles()
