/*
 * Models a txPr element whose optional sp3d and flatTx children map to nested types.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both children default to null, so an element lacking either one still deserializes.
 */
@XmlSerialName("txPr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
@Serializable
data class MSTxPr(
    @XmlSerialName("sp3d", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msSp3d: MSSP3D? = null,
    @XmlSerialName("flatTx", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msFlatTx: MSFlatText? = null
)
