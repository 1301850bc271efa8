/*
 * Models a chart XML element whose single val attribute is read and written through xmlutil
 * serialization.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * XmlElement(false) stores value as an unprefixed attribute; when it is absent, value defaults to
 * "100%".
 */
@Serializable
data class MSLblOffset(@XmlElement(value = false)
						@XmlSerialName("val", "", "")
						val value: String ? = "100%")
