/*
 * Describes the Office math boxPr properties element as a serializable data class, so xmlutil can
 * read and write it as an m-prefixed element in the Office math namespace. Each child element maps
 * to one nullable property that defaults to null, so any child absent from the input stays null.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each property repeats the namespace and prefix, so every child name is bound to the same math
 * namespace as boxPr itself.
 */
@Serializable
@XmlSerialName(value = "boxPr", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
data class MSOMathBoxProp(
    // Serialized as the "opEmu" element
    @XmlSerialName(value = "opEmu", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
    var boxProp : MSValue ?= null,

    @XmlSerialName(value = "noBreak", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
    var noBreak : MSValue ?= null,

    @XmlSerialName(value = "diff", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
    var diff : MSValue ?= null,

    @XmlSerialName(value = "brk", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
    var brk : MSOMathLineBreak ?= null,

    @XmlSerialName(value = "aln", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
    var aln : MSOMathChr ?= null,

    @XmlSerialName(value = "ctrlPr", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
    var ctrlPr : MSOMathCtrlPr ?= null
)
