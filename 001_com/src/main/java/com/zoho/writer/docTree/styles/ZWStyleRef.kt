/*
 * Serializable auto-field style that points to styleref_info; id defaults to a new random
 * 10-character string.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * EncodeDefault keeps geo_transformation in serialized output even at defaultFalse.
 */
@Serializable
class ZWStyleRef(
    override var isauto: Int,
    override val ftype: ZWAutoFieldType,
    override var id: String = Utils.getRandomString(10),
    var styleref_info: StyleRefInfo,
    @EncodeDefault
    var geo_transformation: GeoTransformation = GeoTransformation.defaultFalse
) : ZWAutoFieldStyles()
