/*
 * Maps a two-dimensional path to XML through kotlinx.serialization with xmlutil, holding its
 * ordered drawing commands plus w, h, fill, stroke and extrusionOk as unparsed strings, each null
 * by default when absent.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each child command is matched to one of the six classes listed by fully qualified name, so
 * renaming or moving any of them requires updating these strings.
 */
@Serializable
data class MSPath2D(
    @XmlPolyChildren(
        ["com.zoho.writer.conversion.mswModel.word.MSPath2DClose",
            "com.zoho.writer.conversion.mswModel.word.MSPath2DMoveTo",
            "com.zoho.writer.conversion.mswModel.word.MSPath2DLineTo",
            "com.zoho.writer.conversion.mswModel.word.MSPath2DArcTo",
            "com.zoho.writer.conversion.mswModel.word.MSPath2DQuadBezTo",
            "com.zoho.writer.conversion.mswModel.word.MSPath2DCubicBezTo"]
    )
    var msCommands: List<Path2DCommand>? = null,
    @XmlSerialName("w", "", "")
    var w: String? = null,
    @XmlSerialName("h", "", "")
    var h: String? = null,
    @XmlSerialName("fill", "", "")
    var fill: String? = null,
    @XmlSerialName("stroke", "", "")
    var stroke: String? = null,
    @XmlSerialName("extrusionOk", "", "")
    var extrusionOk: String? = null
)
