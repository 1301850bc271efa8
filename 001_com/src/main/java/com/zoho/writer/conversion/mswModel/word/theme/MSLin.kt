/*
 * Holds ang and scaled as raw nullable strings for xmlutil, so values stay unparsed and absent
 * ones stay null.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSLin(
    @XmlSerialName("ang", "", "")
    var ang: String? = null,
    @XmlSerialName("scaled", "", "")
    var scaled: String? = null
)
