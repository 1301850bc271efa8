/*
 * Holds a paragraph's formatting as read from or written to a WordprocessingML
 * paragraph-properties element, with one nullable property per child element.
 * kotlinx.serialization with xmlutil maps each property to the child element named in its
 * XmlSerialName, in the WordprocessingML main namespace under the w prefix. Simple settings use
 * MSValue, and richer elements are decoded into their own nested types: spacing, run properties,
 * shading, borders, tabs, section properties, numbering, indentation, frame properties and
 * property changes. Properties are var, so conversion code can fill in or change fields after the
 * object is built or decoded.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property except msWidowControl defaults to null, so a child element missing from the XML
 * decodes to null. msWidowControl instead defaults to MSValue("1"): a pPr with no widowControl
 * element decodes with that value, not null, and a freshly built instance starts with it too.
 * Whether an unchanged default is written on encoding depends on the format's configuration. The
 * generated serializer handles properties in declaration order, so moving a property changes where
 * its element appears in the output. Being a data class, equals compares all the properties, and
 * copy duplicates only the top-level references, so nested objects such as msSpacing stay shared
 * between the copies.
 */
@Serializable
data class MSParagraphProperty(
    @XmlSerialName("pStyle", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msPStyle: MSValue? = null,
    @XmlSerialName("keepNext", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msKeepNext: MSValue? = null,
    @XmlSerialName("keepLines", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msKeepLines: MSValue? = null,
    @XmlSerialName("bidi", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msBidi:MSValue? = null,
    @XmlSerialName("spacing", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msSpacing: MSSpacing? = null,
    @XmlSerialName("outlineLvl", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msOutlineLvl: MSValue? = null,
    @XmlSerialName("rPr", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msRunProperty: MSRunProperty? = null,
    @XmlSerialName("shd", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msShd: MSShd? = null,
    @XmlSerialName("pBdr", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msPBdr: MSBorders? = null,
    @XmlSerialName("jc", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msJc: MSValue? = null,
    @XmlSerialName("tabs", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msTabs: MSTabs? = null,
    @XmlSerialName("sectPr", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msSectPR: MSSectPR? = null,
    @XmlSerialName("numPr", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msNumPr: MSNumPr? = null,
    @XmlSerialName("pageBreakBefore", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msPageBreakBefore: MSValue? = null,
    @XmlSerialName("widowControl", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msWidowControl: MSValue? = MSValue("1"),
    @XmlSerialName("ind", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msInd: MSInd? = null,
    @XmlSerialName("contextualSpacing", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msContextualSpacing: MSValue? = null,
    @XmlSerialName("framePr", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msFrameProperty: MSFrameProperty? = null,
    @XmlSerialName("cnfStyle", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msCnfStyle: MSValue? = null,
    @XmlSerialName("textAlignment", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msTextAlignment: MSValue? = null,
    @XmlSerialName("suppressAutoHyphens", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var suppressAutoHyphens: MSValue? = null,
    @XmlSerialName("adjustRightInd", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msAdjustRightInd: MSValue? = null,
    @XmlSerialName("autoSpaceDE", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msAutoSpaceDE: MSValue? = null,
    @XmlSerialName("autoSpaceDN", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msAutoSpaceDN: MSValue? = null,
    @XmlSerialName("divId", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msDivId: MSValue? = null,
    @XmlSerialName("kinsoku", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msKinsoku: MSValue? = null,
    @XmlSerialName("mirrorIndents", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msMirrorIndents: MSValue? = null,
    @XmlSerialName("overflowPunct", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msOverflowPunct: MSValue? = null,
    @XmlSerialName("pPrChange", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msPPrChange: MSPPrChange? = null,
    @XmlSerialName("snapToGrid", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msSnapToGrid: MSValue? = null,
    @XmlSerialName("suppressLineNumbers", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msSuppressLineNumbers: MSValue? = null,
    @XmlSerialName("suppressOverlap", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msSuppressOverlap: MSValue? = null,
    @XmlSerialName("textboxTightWrap", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msTextboxTightWrap: MSValue? = null,
    @XmlSerialName("textDirection", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msTextDirection: MSValue? = null,
    @XmlSerialName("topLinePunct", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msTopLinePunct: MSValue? = null,
    @XmlSerialName("wordWrap", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msWordWrap:MSValue? = null
)
