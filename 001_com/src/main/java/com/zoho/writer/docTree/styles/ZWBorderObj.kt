/*
 * Carries a border given as two strings, serialized under the keys b-svg and b-img instead of the
 * property names.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@KeepMembers
data class ZWBorderObj(@SerialName("b-svg")
                          @KeepName
                          val bSvg: String,
                          @SerialName("b-img")
                          @KeepName
                          val bImg: String
                                                           ) : ZWBorderStyle
