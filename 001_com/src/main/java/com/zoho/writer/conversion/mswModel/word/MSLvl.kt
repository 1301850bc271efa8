package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Represents level properties of a list
 * @property msStart => represents the initial number of the level
 * @property msNumFmt => represents the number format of the item at that level
 */
@Serializable
data class MSLvl(

    @XmlSerialName("start", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msStart: MSValue? = null,

    @XmlSerialName("numFmt", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msNumFmt: MSValue? = null,

    @XmlSerialName("AlternateContent", "http://schemas.openxmlformats.org/markup-compatibility/2006", "mc")
    val mslVlAlternativeContent: MSLVlAlternativeContent? = null,

    @XmlSerialName("lvlText", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msLvlText: MSValue? = null,

    @XmlSerialName("lvlPicBulletId", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msLvlPicBulletId: MSValue? = null,

    @XmlSerialName("lvlJc", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msLvlJc: MSValue? = null,

    @XmlSerialName("pPr", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msPPR: MSParagraphProperty? = null,

    @XmlSerialName("ilvl", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "W")
    var msILvl: String = "0",

    @XmlSerialName("rPr", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msRunProperty: MSRunProperty? = null,

    @XmlSerialName("pStyle", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msPStyle: MSValue? = null

) {
    // Falls back to the number format of the alternate content when the direct one has no value
    val numFmt: MSValue?
        get() {
            // A numFmt element that is present but has a null msVal does not count, so an element
            // without a value never hides the fallback format.
            if (msNumFmt?.msVal != null) return msNumFmt
            // This yields null when the alternate content or its fallback data is absent. The
            // fallback's numFmt is returned without checking its msVal, so callers can still get
            // an MSValue whose msVal is null.
            return mslVlAlternativeContent?.msLvlFallbackData?.msNumFmt
        }
}
