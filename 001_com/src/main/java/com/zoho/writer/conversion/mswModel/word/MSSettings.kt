package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Maps the w:settings root element. Every child is optional and defaults to null, so a settings
 * part lacking any of them still decodes. topGutter keeps the on/off value of gutterAtTop.
 * Child elements are written in the order the properties are
 * declared, so reordering the constructor parameters changes the order of the output XML.
 */
@Serializable
@XmlSerialName(value = "settings", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
data class MSSettings(
    @XmlSerialName(value = "defaultTabStop", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msDefaultTabStop: MSValue? = null,
    @XmlSerialName(value = "gutterAtTop", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val topGutter: MSValue? = null,
    @XmlSerialName(value = "compat", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msCompat: MSCompat? = null,
    @XmlSerialName(value = "clrSchemeMapping", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msClrSchemeMapping: MSClrSchemeMapping? = null,
    @XmlSerialName(value = "themeFontLang", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val msThemeFontLang: MSValue? = null,
    @XmlSerialName(value = "updateFields", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var updateFields: MSValue? = null,
    @XmlSerialName(value = "evenAndOddHeaders", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var evenAndOddHeader: MSValue? = null,
    @XmlSerialName(value = "endnotePr", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val endNoteProps: MSNoteProps? = null,
    @XmlSerialName(value = "footnotePr", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val footNoteProps: MSNoteProps? = null,
    @XmlSerialName(value = "view", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msView: MSValue? = null,
    @XmlSerialName(value = "trackRevisions", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msTrackRevisions: MSValue? = null
) :MSFile {}
