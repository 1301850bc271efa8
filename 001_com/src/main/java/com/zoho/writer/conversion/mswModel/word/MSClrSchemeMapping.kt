/*
 * Holds the twelve color-scheme mapping values of a WordprocessingML document as nullable strings:
 * two backgrounds, two text colors, six accents and the two hyperlink colors. The class has no
 * logic of its own, since kotlinx.serialization with xmlutil fills it on decoding and reads it on
 * encoding.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each property defaults to null, so XML that omits a slot still decodes and that slot stays null.
 * Every name is bound to the main WordprocessingML namespace with the w prefix. The values are
 * plain strings, so xmlutil's default policy treats them as attributes rather than child elements.
 * Data-class equality and copy cover all twelve values.
 */
@Serializable
data class MSClrSchemeMapping(

        @XmlSerialName("bg1","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
        var msBg1:String? = null,

        @XmlSerialName("t1","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
        var msT1:String? = null,

        @XmlSerialName("bg2","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
        var msBg2:String? = null,

        @XmlSerialName("t2","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
        var msT2:String? = null,

        @XmlSerialName("accent1","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
        var msAccent1:String? = null,

        @XmlSerialName("accent2","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
        var msAccent2:String? = null,

        @XmlSerialName("accent3","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
        var msAccent3:String? = null,

        @XmlSerialName("accent4","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
        var msAccent4:String? = null,

        @XmlSerialName("accent5","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
        var msAccent5:String? = null,

        @XmlSerialName("accent6","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
        var msAccent6:String? = null,

        @XmlSerialName("hyperlink","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
        var msHyperlink:String? = null,

        @XmlSerialName("followedHyperlink","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
        var msFollowedHyperlink:String? = null

        )
