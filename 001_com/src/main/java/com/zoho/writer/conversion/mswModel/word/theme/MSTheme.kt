/*
 * Maps the DrawingML theme root element to and from a Kotlin object through kotlinx.serialization
 * with xmlutil, holding the theme name and its theme elements, object defaults and extra colour
 * scheme list.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import com.zoho.writer.conversion.mswModel.word.MSFile
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property has a default, so any attribute or child element the XML leaves out still
 * deserializes. The name attribute has an empty namespace and so carries no prefix.
 */
@Serializable
@XmlSerialName("theme", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
data class MSTheme(
    @XmlSerialName("name", "", "")
    var name: String? = "",

    @XmlSerialName("themeElements", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msThemeElement: MSThemeElements? = null,

    @XmlSerialName("objectDefaults", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msObjectDefaults: MSObjectDefaults? = null,

    @XmlSerialName("extraClrSchemeLst", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msExtraClrSchemeLst: Empty? = null
): MSFile
