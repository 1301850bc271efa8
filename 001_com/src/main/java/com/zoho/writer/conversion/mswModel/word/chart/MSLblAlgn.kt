/*
 * Carries one string that is serialized as a val attribute without namespace or prefix, rather
 * than as element text.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The value cannot be null and defaults to ctr, so decoding without the attribute still yields
 * ctr.
 */
@Serializable
data class MSLblAlgn(
    @XmlElement(false)
    @XmlSerialName("val", "", "")
    val value: String = "ctr"
)
