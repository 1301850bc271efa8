/*
 * Models the DrawingML theme part of a Word document as a serializable tree, in which xmlutil maps
 * the a:theme root and its name, themeElements, objectDefaults and extraClrSchemeLst children onto
 * the annotated properties, and the class serves as an MSFile.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import com.zoho.writer.conversion.mswModel.word.MSFile
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each property has a default, so an element missing from the XML deserializes as null, or an
 * empty name.
 */
@Serializable
@XmlSerialName(value = "theme", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
data class MSTheme(

    @XmlSerialName(value = "name", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    open var name: String? = "",

    @XmlSerialName(value = "themeElements", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    open var msThemeElement: MSThemeElements? = null,

    @XmlSerialName(value = "objectDefaults", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    open var msObjectDefaults: MSObjectDefaults? = null,


    @XmlSerialName(value = "extraClrSchemeLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    open var msExtraClrSchemeLst: Empty? = null

    ) : MSFile
