/*
 * Maps the WordprocessingML settings part to a Kotlin data class that the xmlutil serializer reads
 * and writes, with the class itself standing for the root w:settings element. Each property is one
 * child element in the same main namespace, and every property is nullable with a null default, so
 * a missing element simply leaves its property null.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The XmlSerialName on each property, not the Kotlin name, sets the element name, so renaming a
 * property keeps the XML unchanged. Only msDefaultTabStop, msCompat and msClrSchemeMapping are var
 * and can be reassigned after parsing; the other properties are read-only.
 */
@Serializable
@XmlSerialName("settings", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
data class MSSettings(
    @XmlSerialName("defaultTabStop", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msDefaultTabStop: MSValue? = null,
    @XmlSerialName("gutterAtTop", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val topGutter: MSValue? = null,
    @XmlSerialName("compat", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msCompat: MSCompat? = null,
    @XmlSerialName("clrSchemeMapping", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msClrSchemeMapping: MSClrSchemeMapping? = null,
    @XmlSerialName("evenAndOddHeaders", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val evenAndOddHeader: MSValue? = null,
    @XmlSerialName("endnotePr", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val endNoteProps: MSNoteProps? = null,
    @XmlSerialName("footnotePr", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val footNoteProps: MSNoteProps? = null,
    @XmlSerialName("themeFontLang", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val msThemeFontLang: MSValue? = null
): MSFile
