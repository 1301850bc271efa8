/*
 * Maps a DrawingML colour element holding an optional sysClr or srgbClr child, and reduces them to
 * a single colour string.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSRootClr(
    @XmlSerialName("sysClr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msSysClr: MSSysClr? = null,
    @XmlSerialName("srgbClr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msSrgbClr: MSSrgbClr? = null,) {

    // A system colour, when present, takes precedence over an sRGB colour
    val color: String?
        get() {
        var color: String? = null
        msSrgbClr?.let {
            color = it.msValue
        }
        // Running second lets lastClr replace msValue, even when lastClr is null; with neither
        // child present, null is returned.
        msSysClr?.let {
            color = it.lastClr
        }
        return color
    }
}
