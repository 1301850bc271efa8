/*
 * Maps one numbering level element from a WordprocessingML document onto a serializable data
 * class, with each property bound to its w: or mc: element by the xmlutil annotations. The numFmt
 * getter picks an effective number format: the direct w:numFmt when it carries a value, otherwise
 * the one inside the mc:AlternateContent fallback.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSLvl(
    @XmlSerialName("start", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msStart: MSValue?,

    @XmlSerialName("numFmt", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msNumFmt: MSValue?,

    @XmlSerialName("AlternateContent", "http://schemas.openxmlformats.org/markup-compatibility/2006", "mc")
    val mslVlAlternativeContent: MSLVlAlternativeContent?,
    @XmlSerialName("lvlText", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msLvlText: MSValue?,
    @XmlSerialName("lvlPicBulletId", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msLvlPicBulletId: MSValue?,
    @XmlSerialName("lvlJc", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msLvlJc: MSValue?,
    @XmlSerialName("pPr", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msPPR: MSParagraphProperty?,
    @XmlSerialName("ilvl", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msILvl: String = "0",
    @XmlSerialName("rPr", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msRunProperty: MSRunProperty?=null,
    @XmlSerialName("pStyle", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msPStyle: MSValue?=null
) {

    // Falls back to the number format of the alternate content when no direct value is set
    val numFmt: MSValue?
        get() {
            return when {
                // The direct format wins only if its msVal is non-null, so a w:numFmt element
                // present without a value still falls through to the alternate content.
                msNumFmt?.msVal != null -> {
                    msNumFmt
                }
                mslVlAlternativeContent != null -> {
                    // If the fallback data or its format is missing, this yields null rather than
                    // the valueless direct msNumFmt.
                    mslVlAlternativeContent.msLvlFallbackData?.msNumFmt
                }
                else -> {
                    // Reached when there is neither a valued direct format nor alternate content,
                    // so callers must handle null.
                    null
                }
            }
        }
}
