/*
 * Holds one scheme color read from or written to Word XML through xmlutil, with every part in the
 * w14 namespace: a string val plus optional lumMod, lumOff, alpha and satMod values.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property defaults to null, so parts missing from the XML stay null and the class can be
 * built with no arguments.
 */
@Serializable
data class MSSchemeClr(
    @XmlSerialName("val", "http://schemas.microsoft.com/office/word/2010/wordml", "w14")
    var msVal : String? = null,

    @XmlSerialName("lumMod", "http://schemas.microsoft.com/office/word/2010/wordml", "w14")
    var msLumMod : MSValue? = null,

    @XmlSerialName("lumOff", "http://schemas.microsoft.com/office/word/2010/wordml", "w14")
    var msLumOff : MSValue? = null,

    @XmlSerialName("alpha", "http://schemas.microsoft.com/office/word/2010/wordml", "w14")
    var msAlpha : MSValue? = null,

    @XmlSerialName("satMod", "http://schemas.microsoft.com/office/word/2010/wordml", "w14")
    var msSatMod : MSValue? = null,


)
