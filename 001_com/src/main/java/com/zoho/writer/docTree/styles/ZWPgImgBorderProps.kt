/*
 * Serializes two required border strings under the short keys b-img and b-svg.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ZWPgImgBorderProps(
    @SerialName("b-img")
    var borderImg: String,
    @SerialName("b-svg")
    var borderSvg: String
) {
}
