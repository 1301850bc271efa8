/*
 * Maps a WordprocessingML run element (w:r) to a Kotlin data class for serialization with
 * kotlinx.serialization and the xmlutil XML format. Decoding and encoding run through xmlutil,
 * which reads the annotations to match each property to a qualified XML name. Nullable child
 * objects default to null, so an absent element produces no value.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The string properties are primitives, so xmlutil treats them as w-prefixed attributes, and the
 * three revision ids fall back to a fixed literal when missing rather than null. The names in
 * XmlPolyChildren start with a dot, so they resolve against this class's package and let several
 * child element types share one list. AlternateContent is mapped in the markup-compatibility
 * namespace, not the w namespace. Implementing four container interfaces lets the same run be
 * nested wherever any of them is accepted.
 */
@Serializable
@XmlSerialName("r", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
data class MSRun(@XmlSerialName("rPr","http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")val msRunProperty: MSRunProperty?,
                 @XmlSerialName("drawing", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w") val msDrawing: MSDrawing? = null,
                 @XmlSerialName("object", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")val msObject: MSObject? = null,
                 @XmlPolyChildren(arrayOf(".MST", ".MSFldChar", ".MSInstrText", ".MSSdt", ".MSTabVal", ".MSPTab", ".MSBr"))
                 val msRunChildNodes: List<MSRunChildNode>? = null,
                 @XmlSerialName("rsidR", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")val msRsIdR: String? = "00000000",
                 @XmlSerialName("annotationRef","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w") val msAnnotationRef: MSAnnotationRef? = null,
                 @XmlSerialName("rsidDel", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")val msRsIdDel: String? = "00000000",
                 @XmlSerialName("rsidRPr", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")val msRsIdRPr: String? = "00000000",
                 @XmlSerialName("sym","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")val msSymbol: MSSymbol? = null,
                 @XmlSerialName("endnoteReference","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")val endNoteRef: MSEndnoteReference? = null,
                 @XmlSerialName("footnoteReference","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")val footNoteRef: MSFootnoteReference? = null,
                 @XmlSerialName("delText","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")val msDelText: MST? = null,
                 @XmlSerialName("AlternateContent","http://schemas.openxmlformats.org/markup-compatibility/2006","mc")val msAlternateContent: MSAlternateContent?=null,
                 val msPict: MSPict? = null): ParaChild,MSTrackChangeChildNodes,MSSmartTagNodes,MSSdtContentChild
