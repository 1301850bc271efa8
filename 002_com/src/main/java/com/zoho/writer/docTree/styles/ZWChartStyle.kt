/*
 * Describes a chart placed in a document as a serializable image style, adding chart and sheet
 * identifiers to the inherited size, source and alt-text fields.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
class ZWChartStyle @JvmOverloads constructor(
    val chart_id: String,
val sheet_id: String,
override var ht: Float,
@EncodeDefault override var ht_un: String = "px",
override var wid: Float,
@EncodeDefault override var wid_un: String = "px",
    val src: String,
override var alt: String = "",
override var render_type: String? = null
): ZWCommonImageStyle(){
    override var fid: String? = null
    override var id: String? = null

    /**
     * Kept in serialized output even at its default, so every encoded chart style carries the
     * "chart" tag.
     */
    @EncodeDefault
    val subType = "chart"
}
