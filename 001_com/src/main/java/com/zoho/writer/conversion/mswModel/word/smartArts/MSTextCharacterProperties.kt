/*
 * Models the run-level character formatting of DrawingML text as an immutable, serializable data
 * class, so text properties inside SmartArt parts can be read from and written to Office Open XML
 * through kotlinx.serialization with the xmlutil XML format. Structured children such as the
 * outline, fills, effects, highlight colour, fonts and hyperlinks are typed by other model
 * classes, while a few children (underline text flags, underline fill and the extension list) are
 * kept only as raw strings. Scalar settings such as size, bold, italic, underline, kerning and
 * spacing are plain Kotlin values whose serial names carry no namespace or prefix. No logic runs
 * here; all behaviour comes from the serializer generated from these annotations.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import com.zoho.writer.conversion.mswModel.word.MSBlipFill
import com.zoho.writer.conversion.mswModel.word.MSBoolean
import com.zoho.writer.conversion.mswModel.word.MSEffectDagStub
import com.zoho.writer.conversion.mswModel.word.MSGrpFillStub
import com.zoho.writer.conversion.mswModel.word.MSLn
import com.zoho.writer.conversion.mswModel.word.MSNoFillStub
import com.zoho.writer.conversion.mswModel.word.theme.MSColor
import com.zoho.writer.conversion.mswModel.word.theme.MSEffectLst
import com.zoho.writer.conversion.mswModel.word.theme.MSGradFill
import com.zoho.writer.conversion.mswModel.word.theme.MSPattFill
import com.zoho.writer.conversion.mswModel.word.theme.MSSolidFill
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property is nullable and has a default, so decoding an element that lacks a child or
 * setting yields null for it, except for four properties: dirty and smtClean fall back to true,
 * err to false and smtId to 0U, so a missing dirty value still reads as true rather than null. The
 * six fill properties (noFill, solidFill, gradFill, blipFill, pattFill, grpFill) are independent
 * fields, so the class itself does not limit how many are set and callers must choose among them.
 * As a data class, equals, hashCode and copy work over all of these properties together.
 */
@Serializable
data class MSTextCharacterProperties(
    @XmlSerialName("ln", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msLn: MSLn? = null,

    @XmlSerialName("noFill", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msNoFill: MSNoFillStub? = null,

    @XmlSerialName("solidFill", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msSolidFill: MSSolidFill? = null,

    @XmlSerialName("gradFill", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msGradFill: MSGradFill? = null,

    @XmlSerialName("blipFill", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msBlipFill: MSBlipFill? = null,

    @XmlSerialName("pattFill", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msPattFill: MSPattFill? = null,

    @XmlSerialName("grpFill", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msGrpFill: MSGrpFillStub? = null,

    @XmlSerialName("effectLst", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msEffectLst: MSEffectLst? = null,

    @XmlSerialName("effectDag", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msEffectDag: MSEffectDagStub? = null,

    @XmlSerialName("highlight", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msHighlight: MSColor? = null,

    @XmlSerialName("uLnTx", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msULnTx: String? = null,

    @XmlSerialName("uLn", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msULn: MSLn? = null,

    @XmlSerialName("uFillTx", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msUFillTx: String? = null,

    @XmlSerialName("uFill", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msUFill: String? = null,

    @XmlSerialName("latin", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msLatin: MSTextFont? = null,

    @XmlSerialName("ea", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msEa: MSTextFont? = null,

    @XmlSerialName("cs", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msCs: MSTextFont? = null,

    @XmlSerialName("sym", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msSym: MSTextFont? = null,

    @XmlSerialName("hlinkClick", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msHlinkClick: MSTextHyperlink? = null,

    @XmlSerialName("hlinkMouseOver", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msHlinkMouseOver: MSTextHyperlink? = null,

    @XmlSerialName("rtl", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msRtl: MSBoolean? = null,

    @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msExtLst: String? = null,

    @XmlSerialName("kumimoji", "", "")
    val kumimoji: Boolean? = null,

    @XmlSerialName("lang", "", "")
    val lang: String? = null,

    @XmlSerialName("altLang", "", "")
    val altLang: String? = null,

    @XmlSerialName("sz", "", "")
    val sz: Int? = null,

    @XmlSerialName("b", "", "")
    val b: Boolean? = null,

    @XmlSerialName("i", "", "")
    val i: Boolean? = null,

    @XmlSerialName("u", "", "")
    val u: String? = null,

    @XmlSerialName("strike", "", "")
    val strike: String? = null,

    @XmlSerialName("kern", "", "")
    val kern: Int? = null,

    @XmlSerialName("cap", "", "")
    val cap: String? = null,

    @XmlSerialName("spc", "", "")
    val spc: Int? = null,

    @XmlSerialName("normalizeH", "", "")
    val normalizeH: Boolean? = null,

    @XmlSerialName("baseline", "", "")
    val baseline: Int? = null,

    @XmlSerialName("noProof", "", "")
    val noProof: Boolean? = null,

    @XmlSerialName("dirty", "", "")
    val dirty: Boolean? = true,

    @XmlSerialName("err", "", "")
    val err: Boolean? = false,

    @XmlSerialName("smtClean", "", "")
    val smtClean: Boolean? = true,

    @XmlSerialName("smtId", "", "")
    val smtId: UInt? = 0U,

    @XmlSerialName("bmk", "", "")
    val bmk: String? = null
)
