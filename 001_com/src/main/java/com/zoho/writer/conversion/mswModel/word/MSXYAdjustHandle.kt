/*
 * Maps the DrawingML ahXY element to and from XML with kotlinx.serialization and xmlutil, keeping
 * its pos child and its X and Y guide references and bounds as optional values.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property defaults to null, so an absent pos child or bound decodes as null, and bounds
 * stay as unparsed text.
 */
@Serializable
@XmlSerialName(value = "ahXY", prefix = "a", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main")
data class MSXYAdjustHandle(
    @XmlSerialName(value = "pos", prefix = "a", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main")
    var msPos: MSAdjPoint2D? = null,
    @XmlSerialName(value = "gdRefX", prefix = "", namespace = "")
    var gdRefX: String? = null,
    @XmlSerialName(value = "minX", prefix = "", namespace = "")
    var minX: String? = null,
    @XmlSerialName(value = "maxX", prefix = "", namespace = "")
    var maxX: String? = null,
    @XmlSerialName(value = "gdRefY", prefix = "", namespace = "")
    var gdRefY: String? = null,
    @XmlSerialName(value = "minY", prefix = "", namespace = "")
    var minY: String? = null,
    @XmlSerialName(value = "maxY", prefix = "", namespace = "")
    var maxY: String? = null,
) : MSAdjustHandle
