package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * w and h stay unparsed strings; each is null when its attribute is absent.
 */
@Serializable
data class MSBevelT(
    @XmlSerialName("w","http://schemas.openxmlformats.org/drawingml/2006/main","A")
    var w:String? = null,

    @XmlSerialName("h","http://schemas.openxmlformats.org/drawingml/2006/main","A")
    var h:String? = null
)
