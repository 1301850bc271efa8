/*
 * Holds the line, fill, effect and font references of a DrawingML style element for XML
 * serialization through kotlinx.serialization and xmlutil.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every field defaults to null, so a style element lacking one of these child elements decodes
 * with that field left null.
 */
@Serializable
data class MSThemeStyle(
    @XmlSerialName(value = "lnRef", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    var msLnRef:MSThemeRef?=null,
    @XmlSerialName(value = "fillRef", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    var msFillRef:MSThemeRef?=null,
    @XmlSerialName(value = "effectRef", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    var msEffectRef:MSThemeRef?=null,
    @XmlSerialName(value = "fontRef", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    var msFontRef:MSThemeRef?=null,
)
