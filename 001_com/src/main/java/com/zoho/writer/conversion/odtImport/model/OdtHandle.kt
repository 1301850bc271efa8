/*
 * Maps the draw:handle element of ODF drawing XML to a Kotlin object through kotlinx.serialization
 * with xmlutil, one property per draw-namespace attribute, holding each value as raw text with no
 * parsing or range checks.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property defaults to null, so a handle lacking any attribute still decodes with that field
 * left null; callers must parse positions, ranges and the switched flag from strings themselves.
 */
@Serializable
@XmlSerialName("handle", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw")
data class OdtHandle(
    @XmlSerialName("handle-position", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw")
    var handlePosition: String? = null,
    @XmlSerialName("handle-position-x", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw")
    var handlePositionX: String? = null,
    @XmlSerialName("handle-position-y", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw")
    var handlePositionY: String? = null,
    @XmlSerialName("handle-range-x-minimum", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw")
    var handleRangeXMin: String? = null,
    @XmlSerialName("handle-range-x-maximum", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw")
    var handleRangeXMax: String? = null,
    @XmlSerialName("handle-switched", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw")
    var handleSwitched: String? = null,
    @XmlSerialName("handle-range-y-minimum", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw")
    var handleRangeYMin: String? = null,
    @XmlSerialName("handle-range-y-maximum", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw")
    var handleRangeYMax: String? = null
)
