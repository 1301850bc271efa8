/*
 * Maps a DrawingML effect style element to a Kotlin object through kotlinx.serialization and
 * xmlutil, with one nullable property for each child element.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property defaults to null, so a child element absent from the XML leaves its property
 * null.
 */
@Serializable
data class MSEffectStyle(
    @XmlSerialName(value = "effectLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    var msEffectLst: MSEffectLst? = null,
    @XmlSerialName(value = "scene3d", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    var msScene3D: MSScene3D? = null,
    @XmlSerialName(value = "sp3d", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    var msSp3D: MSSp3D? = null,
)
