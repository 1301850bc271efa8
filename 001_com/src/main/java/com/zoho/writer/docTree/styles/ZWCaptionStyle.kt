/*
 * Serializable caption style: an auto-field style with a field type, id, optional sequence info
 * and a geo transformation.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
class ZWCaptionStyle(
    override var isauto : Int = 0,
    override val ftype : ZWAutoFieldType,
    override var id : String,
    val sequence_info : CaptionSequenceInfo? =null,
    @EncodeDefault
    var geo_transformation : GeoTransformation = GeoTransformation.defaultFalse
): ZWAutoFieldStyles()
