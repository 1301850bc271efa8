/*
 * Holds the attributes of an image element for XML decoding with kotlinx.serialization and
 * xmlutil, keeping every value as a raw string or MSTrueFalse; when an attribute is absent its
 * default applies.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
open class MSImageAttributes {

    @XmlSerialName("src", "http://schemas.openxmlformats.org/officeDocument/2006/relationships", "r")
    var src: String? = null
        /**
         * The private setter means callers and subclasses cannot reassign src; its value comes
         * only from decoding.
         */
        private set

    /**
     * The four crops default to "0" when absent; the empty namespace and prefix keep them
     * unqualified.
     */
    @XmlSerialName("cropleft", "", "")
    val cropLeft: String? = "0"

    @XmlSerialName("croptop", "", "")
    val cropTop: String? = "0"

    @XmlSerialName("cropbottom", "", "")
    val cropBottom: String? = "0"

    @XmlSerialName("cropright", "", "")
    val cropRight: String? = "0"

    /**
     * Like the crops, gain and blacklevel carry no namespace; they stay null when absent.
     */
    @XmlSerialName("gain")
    var gain: String? = null

    @XmlSerialName("blacklevel")
    var blackLevel: String? = null

    /**
     * Gamma defaults to "1". Unlike the crops, gamma, grayscale and bilevel are matched under the
     * r-prefixed relationships namespace.
     */
    @XmlSerialName("gamma", "http://schemas.openxmlformats.org/officeDocument/2006/relationships", "r")
    val gamma: String? = "1"

    /**
     * Grayscale and bilevel default to MSTrueFalse.False when absent.
     */
    @XmlSerialName("grayscale", "http://schemas.openxmlformats.org/officeDocument/2006/relationships", "r")
    val grayscale: MSTrueFalse? = MSTrueFalse.False

    @XmlSerialName("bilevel", "http://schemas.openxmlformats.org/officeDocument/2006/relationships", "r")
    val bilevel: MSTrueFalse? = MSTrueFalse.False
}
