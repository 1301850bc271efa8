/*
 * Holds a WordprocessingML text-input field's settings as a serializable class, and xmlutil maps
 * each property to an element in the w namespace.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Only type starts with a value, "text"; maxLength, defaultText (element name default) and format
 * start as null.
 */
@Serializable
data class MSTextInput(

    @XmlSerialName("type", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var type: MSValue = MSValue("text"),

    @XmlSerialName("maxLength", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var maxLength : MSValue? = null,

    @XmlSerialName("default", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var defaultText : MSValue? = null,

    @XmlSerialName("format", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var format : MSValue? = null
)
