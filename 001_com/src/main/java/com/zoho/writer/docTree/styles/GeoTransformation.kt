/*
 * Holds translation and scaling permissions as AllowedAxes and rotation as a flag. Each companion
 * getter access builds a new instance, so reassigning its fields leaves later defaults unchanged.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable@SerialName("geo_transformation")
class GeoTransformation (var translation:AllowedAxes,var scaling:AllowedAxes,var rotation:Boolean){
    companion object {
        val defaultTrue get() = GeoTransformation(AllowedAxes.defaultTrue,AllowedAxes.defaultTrue,true)
        val defaultFalse get() = GeoTransformation(AllowedAxes.defaultFalse,AllowedAxes.defaultFalse,false)
    }
}
