/*
 * Maps the WordprocessingML w:cr element to a serializable object that can sit among a run's
 * children.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("cr", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
data class MSCr(
    var value: MSValue? = null
) : MSRunChildNode
