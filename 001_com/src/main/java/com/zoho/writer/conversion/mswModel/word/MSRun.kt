/*
 * Maps a WordprocessingML run element, w:r, to and from XML through kotlinx.serialization and
 * xmlutil. MSRun holds the run's properties, drawing, object, note and comment references, date
 * and page fields and separators as nullable single-child properties. It also holds an ordered
 * list of text-like children whose concrete types are chosen by element name. The String
 * properties are written as w: attributes, while object-typed ones become child elements. Every
 * property has a default, so a run built with no arguments is complete. Implementing several child
 * interfaces lets the same run object sit in any container list typed with one of them.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * In the poly-children array, each name starting with a dot is resolved against this package, so
 * ".MST" means com.zoho.writer.conversion.mswModel.word.MST. A new run child class must both
 * implement MSRunChildNode and be listed in that array for xmlutil to map its element into
 * msRunChildNodes. That list keeps the children in document order and starts as a fresh empty list
 * for each instance. AlternateContent is the only property bound to the markup-compatibility
 * namespace with the mc prefix. msPict carries no name annotation, so its element name follows
 * from how xmlutil names MSPict.
 */
@Serializable
@XmlSerialName("r", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
data class MSRun(


    @XmlSerialName(
        "rPr",

        "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w"
    )
    var msRunProperty: MSRunProperty? = null,
    @XmlSerialName(
        "drawing",

        "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w"
    )
    var msDrawing: MSDrawing? = null,
    @XmlSerialName(
        "object",
        "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w"
    )
    var msObject: MSObject? = null,
    @XmlPolyChildren(
        [
            ".MST",
            ".MSFldChar",
            ".MSInstrText",
            ".MSSdt",
            ".MSTabVal",
            ".MSPTab",
            ".MSBr",
            ".MSNoBreakHyphen",
            ".MSCr",
            ".MSDelText",
            ".MSDelInstrText"
        ]
    )
    var msRunChildNodes: MutableList<MSRunChildNode> = mutableListOf(),

    @XmlSerialName("rsidR", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msRsIdR: String? = "00000000",

    @XmlSerialName("annotationRef", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msAnnotationRef: MSAnnotationRef? = null,

    @XmlSerialName("rsidDel", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msRsIdDel: String? = "00000000",

    @XmlSerialName("rsidRPr", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msRsIdRPr: String? = "00000000",

    @XmlSerialName("sym", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msSymbol: MSSymbol? = null,
    @XmlSerialName("endnoteReference", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var endNoteRef: MSEndnoteReference? = null,

    @XmlSerialName("footnoteReference", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var footNoteRef: MSFootnoteReference? = null,
    @XmlSerialName("commentReference", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var commentRef: MSCommentReference? = null,
    @XmlSerialName("endnoteRef", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var endNoteR: MSValue? = null,
    @XmlSerialName("footnoteRef", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var footNoteR: MSValue? = null,
    @XmlSerialName("lastRenderedPageBreak", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msLastRenderedPageBreak: MSValue? = null,
    @XmlSerialName("softHyphen", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msSoftHyphen: MSValue? = null,

    @XmlSerialName("yearShort", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msYearShort: MSValue? = null,
    @XmlSerialName("yearLong", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msYearLong: MSValue? = null,
    @XmlSerialName("monthShort", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msMonthShort: MSValue? = null,
    @XmlSerialName("monthLong", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msMonthLong: MSValue? = null,
    @XmlSerialName("dayShort", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msDayShort: MSValue? = null,
    @XmlSerialName("dayLong", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msDayLong: MSValue? = null,
    @XmlSerialName("pgNum", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msPageNum: MSValue? = null,
    @XmlSerialName("separator", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msSeparator: MSValue? = null,
    @XmlSerialName("continuationSeparator", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msContinuationSeparator: MSValue? = null,
    @XmlSerialName("proofErr", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msProofErr: MSProofErr? = null,

    @XmlSerialName("AlternateContent", "http://schemas.openxmlformats.org/markup-compatibility/2006", "mc")
    var msAlternateContent: MSAlternateContent? = null,

    var msPict: MSPict? = null
) : ParaChild, MSSdtContentChild, MSSmartTagNodes, MSTrackChangeChildNodes, MSBodyChildNode
{

}
