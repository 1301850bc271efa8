/*
 * Holds the paragraph-level text properties of a DrawingML paragraph for SmartArt conversion,
 * filled by kotlinx.serialization through the xmlutil format. Simple values such as margins,
 * indent, level, alignment and line-break flags carry names with an empty namespace. Spacing,
 * bullet, tab, default run and extension entries are bound to the DrawingML main namespace with
 * prefix "a", and nested types are decoded by their own serializable classes.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import com.zoho.writer.conversion.mswModel.word.theme.MSColor
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property is nullable and defaults to null, so an absent attribute or child stays null
 * instead of becoming 0 or false, and a reader can tell it apart from an explicit value. Bullet
 * colour (buClrTx or buClr), size (buSzTx, buSzPct or buSzPts), font (buFontTx or buFont) and kind
 * (buNone, buAutoNum, buChar or buBlip) are each stored as separate fields. This class does not
 * check that only one of each group is set, so choosing among them is left to the code that reads
 * the object.
 */
@Serializable
data class MSTextParagraphProperties(
    @XmlSerialName("marL", "", "") val marL : Int? = null,
    @XmlSerialName("marR", "", "") val marR : Int? = null,
    @XmlSerialName("lvl", "", "") val lvl : Int? = null,
    @XmlSerialName("indent", "", "") val indent : Int? = null,
    @XmlSerialName("algn", "", "") val algn : String? = null,
    @XmlSerialName("defTabSz", "", "") val defTabSz : Int? =null,
    @XmlSerialName("rtl", "", "") val rtl : Boolean? = null,
    @XmlSerialName("eaLnBrk", "", "") val eaLnBrk : Boolean? = null,
    @XmlSerialName("fontAlgn", "", "") val fontAlgn : String?= null,
    @XmlSerialName("latinLnBrk", "", "") val latinLnBrk : Boolean? = null,
    @XmlSerialName("hangingPunct", "", "") val hangingPunct : Boolean? = null,
    @XmlSerialName("lnSpc", "http://schemas.openxmlformats.org/drawingml/2006/main", "a") val msLnSpc : MSTextSpacing? = null,
    @XmlSerialName("spcBef", "http://schemas.openxmlformats.org/drawingml/2006/main", "a") val msSpcBef : MSTextSpacing? = null,
    @XmlSerialName("spcAft", "http://schemas.openxmlformats.org/drawingml/2006/main", "a") val msSpcAft : MSTextSpacing? = null,
    @XmlSerialName("buClrTx", "http://schemas.openxmlformats.org/drawingml/2006/main", "a") val msBuClrTx : String? = null,
    @XmlSerialName("buClr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a") val msBuClr : MSColor? = null,
    @XmlSerialName("buSzTx", "http://schemas.openxmlformats.org/drawingml/2006/main", "a") val msBuSzTx : String? = null,
    @XmlSerialName("buSzPct", "http://schemas.openxmlformats.org/drawingml/2006/main", "a") val msBuSzPct : MSTextBulletSizePercent? = null,
    @XmlSerialName("buSzPts", "http://schemas.openxmlformats.org/drawingml/2006/main", "a") val msBuSzPts : MSTextBulletSizePoint? = null,
    @XmlSerialName("buFontTx", "http://schemas.openxmlformats.org/drawingml/2006/main", "a") val msBuFontTx : String? = null,
    @XmlSerialName("buFont", "http://schemas.openxmlformats.org/drawingml/2006/main", "a") val msBuFont : MSTextFont? = null,
    @XmlSerialName("buNone", "http://schemas.openxmlformats.org/drawingml/2006/main", "a") val msBuNone : String? = null,
    @XmlSerialName("buAutoNum", "http://schemas.openxmlformats.org/drawingml/2006/main", "a") val msBuAutoNum : MSTextAutonumberBullet? = null,
    @XmlSerialName("buChar", "http://schemas.openxmlformats.org/drawingml/2006/main", "a") val msBuChar : MSTextCharBullet? = null,
    @XmlSerialName("buBlip", "http://schemas.openxmlformats.org/drawingml/2006/main", "a") val msBuBlip : MSTextBlipBullet? = null,
    @XmlSerialName("tabLst", "http://schemas.openxmlformats.org/drawingml/2006/main", "a") val msTabLst : MSTextTabStopList? = null,
    @XmlSerialName("defRPr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a") val msDefRPr : MSTextCharacterProperties? = null,
    @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/main", "a") val msExtLst : String? = null
)
