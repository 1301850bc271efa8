/*
 * Models a DrawingML theme reference for xmlutil (de)serialization, holding an idx value and an
 * optional schemeClr color child.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both properties default to null, so input without idx or schemeClr still deserializes.
 */
@Serializable
data class MSThemeRef(

    @XmlSerialName("idx", "http://schemas.openxmlformats.org/drawingml/2006/main", "A")
    var idx: String? = null,

    @XmlSerialName("schemeClr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msSchemeClr: MSSchemeClr? = null

)
