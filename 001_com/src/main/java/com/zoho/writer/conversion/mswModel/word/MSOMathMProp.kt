/*
 * Maps the m:mPr element of Office Open XML math markup to a Kotlin object that
 * kotlinx.serialization with xmlutil can read and write. Each property becomes a child element in
 * the math namespace with prefix m. Every property is nullable and defaults to null, so when a
 * child is missing from the input, decoding still succeeds and leaves that property null.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The element name, namespace URI and prefix must match the input exactly, or xmlutil will not
 * recognise the element.
 */
@Serializable
@XmlSerialName(
        "mPr",
        namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math",
        prefix = "m"
)
/**
 * Children are encoded in declaration order, so reordering these properties changes the order of
 * child elements in the output. rSpRule and cGpRule share one child type, and rSp, cSp and cGp
 * share another.
 */
data class MSOMathMProp(
      @XmlSerialName(
              "baseJc",
              namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math",
              prefix = "m"
      )
      var baseJc: MSOMathBaseJustify?=null,
    @XmlSerialName(
            "plcHide",
            namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math",
            prefix = "m"
    )
    var plcHide: MSValue? = null
        ,
    @XmlSerialName(
            "rSpRule",
            namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math",
            prefix = "m"
    )
    var rSpRule: MSOMathEqArrSpRule? =null,
    @XmlSerialName(
            "cGpRule",
            namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math",
            prefix = "m"
    )
    var cGpRule: MSOMathEqArrSpRule?=null
    ,
    @XmlSerialName(
            "rSp",
            namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math",
            prefix = "m"
    )
    var rSp: MSOMathChr?=null,
    @XmlSerialName(
            "cSp",
            namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math",
            prefix = "m"
    )
    var cSp: MSOMathChr?=null
   ,
    @XmlSerialName(
            "cGp",
            namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math",
            prefix = "m"
    )
    var cGp: MSOMathChr? = null
        ,
    @XmlSerialName(
            "mcs",
            namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math",
            prefix = "m"
    )
    var mcs:MSOMathMCS?=null
   ,
    @XmlSerialName(
            "ctrlPr",
            namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math",
            prefix = "m"
    )
    var ctrlPr: MSOMathCtrlPr? = null
)
