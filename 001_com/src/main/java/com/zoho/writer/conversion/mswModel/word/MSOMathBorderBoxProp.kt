/*
 * Maps the Office Math border-box properties element, m:borderBoxPr, to a Kotlin object that
 * kotlinx.serialization and xmlutil can read and write. Each child element becomes a nullable
 * field with a null default, so a child that is absent stays null.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each property repeats the math namespace URI and the m prefix so its child element is named in
 * that namespace. Renaming any of these strings changes which child element is read or written.
 */
@Serializable
@XmlSerialName("borderBoxPr", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
data class MSOMathBorderBoxProp(
    @XmlSerialName("hideTop", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var hideTop: MSValue? = null,
    @XmlSerialName("hideBot", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var hideBot: MSValue? = null,
    @XmlSerialName("hideLeft", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var hideLeft: MSValue? = null,
    @XmlSerialName("hideRight", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var hideRight: MSValue? = null,
    @XmlSerialName("strikeH", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var strikeH: MSValue? = null,
    @XmlSerialName("strikeV", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var strikeV: MSValue? = null,
    @XmlSerialName("strikeBLTR", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var strikeBLTR: MSValue? = null,
    @XmlSerialName("strikeTLBR", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var strikeTLBR: MSValue? = null,
    @XmlSerialName("ctrlPr", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var ctrlPr: MSOMathCtrlPr? = null

)
