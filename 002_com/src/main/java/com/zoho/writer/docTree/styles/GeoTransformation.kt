/*
 * Serializable under the name geo_transformation. It holds AllowedAxes for translation and
 * scaling, plus a rotation flag.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("geo_transformation")
class GeoTransformation(
    var translation: AllowedAxes,
    var scaling: AllowedAxes,
    var rotation: Boolean
)
