/*
 * Models the run-level character formatting of a WordprocessingML document as a
 * kotlinx.serialization class that the xmlutil library maps to and from XML elements. Each Kotlin
 * property stands for one child element, named by its XmlSerialName local name, namespace URI and
 * prefix. Most elements use the main WordprocessingML namespace with prefix w. The nine at the end
 * use the Word 2010 namespace with prefix w14. Every property is nullable and defaults to null, so
 * an element that is absent from the source XML leaves its property null.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Elements are matched by namespace URI and local name together, so editing a namespace string
 * changes which element a property binds to. Two properties share the local name shadow: msShadow
 * binds to the main-namespace element and msShadow14 to the w14 one, and only the differing URIs
 * keep them apart. The property msScale binds to an element whose local name is w, which is
 * unrelated to the w prefix. msRFonts is a List rather than a single value, so it holds every
 * rFonts element found. The other properties each take one value of their own MS type, most often
 * MSValue. All properties are var, so callers can change formatting in place after decoding.
 * Because this is a data class, equals, hashCode and copy cover all of these properties.
 */
@Serializable
data class MSRunProperty(
    @XmlSerialName("b", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msBold: MSValue? = null,
    @XmlSerialName("bCs", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msBoldCs: MSValue? = null,
    @XmlSerialName("rFonts", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msRFonts: List<MSRFonts>? = null,
    @XmlSerialName("i", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msItalics: MSValue? = null,
    @XmlSerialName("iCs", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msItalicsCs: MSValue? = null,
    @XmlSerialName("strike", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msStrike: MSValue? = null,
    @XmlSerialName("dstrike", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msDoubleStrike: MSValue? = null,
    @XmlSerialName("outline", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msOutline: MSValue? = null,
    @XmlSerialName("shadow", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msShadow: MSValue? = null,
    @XmlSerialName("emboss", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msEmboss: MSValue? = null,
    @XmlSerialName("imprint", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msImprint: MSValue? = null,
    @XmlSerialName("color", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msColor: MSColor? =null,
    @XmlSerialName("spacing", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msSpacing: MSValue? = null,
    @XmlSerialName("w", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msScale: MSValue? = null,
    @XmlSerialName("kern", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msKern: MSValue? = null,
    @XmlSerialName("sz", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msSize: MSValue? = null,
    @XmlSerialName("u", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msUnderline: MSUnderline? = null,
    @XmlSerialName("shd", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msShd: MSShd? = null,
    @XmlSerialName("vertAlign", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msVertAlign: MSValue? = null,
    @XmlSerialName("rStyle", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msRStyle: MSValue? = null,
    @XmlSerialName("caps", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msCaps: MSValue? = null,
    @XmlSerialName("smallCaps", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msSmallCaps: MSValue? = null,
    @XmlSerialName("szCs", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msSzCs: MSValue? = null,
    @XmlSerialName("lang", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msLang: MSValue? = null,
    @XmlSerialName("rtl", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msRtl: MSValue? = null,

    @XmlSerialName("del", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msDel:MSDel? =null,
    @XmlSerialName("ins", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msIns:MSIns? =null,
    @XmlSerialName("highlight", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msHighlight: MSValue? = null,
    @XmlSerialName("vanish", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var vanish: MSValue? = null,
    @XmlSerialName("position", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var position: MSValue? = null,
    @XmlSerialName("bdr", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msBorder: MSBorderValue? = null,
    @XmlSerialName("effect", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msEffect: MSValue? = null,
    @XmlSerialName("em", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msEmphasis: MSValue? = null,
    @XmlSerialName("fitText", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msFitText: MSFitText? = null,
    @XmlSerialName("snapToGrid", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msSnapToGrid: MSValue? = null,
    @XmlSerialName("webHidden", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msWebHidden: MSValue? = null,
    @XmlSerialName("specVanish", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msSpecVanish: MSValue? = null,
    @XmlSerialName("oMath", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msOMath: MSValue? = null,

    @XmlSerialName("reflection","http://schemas.microsoft.com/office/word/2010/wordml","w14")
    var msReflection: MSReflection? = null,
    @XmlSerialName("textOutline","http://schemas.microsoft.com/office/word/2010/wordml","w14")
    var msTextOutline: MSTextOutline? = null,
    @XmlSerialName("textFill","http://schemas.microsoft.com/office/word/2010/wordml","w14")
    var msTextFill: MSTextFill? = null,
    @XmlSerialName("shadow","http://schemas.microsoft.com/office/word/2010/wordml","w14")
    var msShadow14: MSShadow14? = null,
    @XmlSerialName("glow","http://schemas.microsoft.com/office/word/2010/wordml","w14")
    var msGlow: MSGlow? = null,
    @XmlSerialName("ligatures","http://schemas.microsoft.com/office/word/2010/wordml","w14")
    var msLigatures: MSValue? = null,
    @XmlSerialName("numForm","http://schemas.microsoft.com/office/word/2010/wordml","w14")
    var msNumForm: MSValue? = null,
    @XmlSerialName("numSpacing","http://schemas.microsoft.com/office/word/2010/wordml","w14")
    var msNumSpacing: MSValue? = null,
    @XmlSerialName("stylisticSets","http://schemas.microsoft.com/office/word/2010/wordml","w14")
    var msStylisticSets: MSStylisticSets? = null
)
