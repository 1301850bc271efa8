/*
 * Holds a single optional Long named z, which defaults to 0 when not supplied.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSFlatText(
    @XmlSerialName("z", "", "")
    val z: Long? = 0L
)
