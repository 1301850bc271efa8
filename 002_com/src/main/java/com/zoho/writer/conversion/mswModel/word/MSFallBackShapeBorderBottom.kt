/*
 * Binds the w10 borderbottom element, in the urn:schemas-microsoft-com:office:word namespace, to a
 * data class through xmlutil serialization; every field defaults to null, so any value left out of
 * the XML stays null.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The fields override properties declared by MSFallBackShapeBorderProps, so this bottom border can
 * be used wherever that type or MSFallBackShapeElements is expected.
 */
@Serializable
@XmlSerialName("borderbottom", "urn:schemas-microsoft-com:office:word", "w10")
data class MSFallBackShapeBorderBottom(

        @XmlSerialName("type", "urn:schemas-microsoft-com:office:word", "w10")
        override var type: MSFallBackShapeBorderType? = null,

        @XmlSerialName("width", "urn:schemas-microsoft-com:office:word", "w10")
        override var width: Int? = null,

        @XmlSerialName("shadow", "urn:schemas-microsoft-com:office:word", "w10")
        override var shadow: MSTrueFalse? = null


) : MSFallBackShapeBorderProps, MSFallBackShapeElements
