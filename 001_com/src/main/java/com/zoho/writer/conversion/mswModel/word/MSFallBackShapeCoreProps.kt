/*
 * Declares the shared attribute set of a fallback shape as nullable mutable properties, so each
 * field can be left unset. Most entries carry an XmlSerialName in the office namespace under
 * prefix "o". Implementing classes must supply every property, and null marks an attribute that is
 * not given.
 */
package com.zoho.writer.conversion.mswModel.word

import nl.adaptivity.xmlutil.serialization.XmlSerialName

interface MSFallBackShapeCoreProps {


    /**
     * id has no name annotation.
     */
    var id: String?

    @XmlSerialName(
        value = "style",
        namespace = ""
    )
    /**
     * The empty namespace makes style an unqualified attribute, outside the office namespace.
     */
    var style: String?

    @XmlSerialName(
        value = "o:href",
        namespace = "urn:schemas-microsoft-com:office:office",
        "o"
    )
    var hRef: String?

    @XmlSerialName(value = "o:target", namespace = "urn:schemas-microsoft-com:office:office", "o")
    var target: String?

    @XmlSerialName(
        value = "o:cliass",
        namespace = "urn:schemas-microsoft-com:office:office",
        "o"
    )
    var styleClass: String?

    @XmlSerialName(
        value = "o:title",
        namespace = "urn:schemas-microsoft-com:office:office",
        "o"
    )
    var title: String?

    @XmlSerialName(
        value = "o:o:alternateText",
        namespace = "urn:schemas-microsoft-com:office:office",
        "o"
    )
    var alternateText: String?

    @XmlSerialName(
        value = "o:coordsize",
        namespace = "urn:schemas-microsoft-com:office:office",
        "o"
    )
    /**
     * Coordinate size, origin and wrap coordinates stay raw strings here, with no numeric parsing.
     */
    var coordinateSize: String?

    @XmlSerialName(
        value = "o:coordorigin",
        namespace = "urn:schemas-microsoft-com:office:office",
        "o"
    )
    var coordinateOrigin: String?

    @XmlSerialName(
        value = "o:wrapcoords",
        namespace = "urn:schemas-microsoft-com:office:office",
        "o"
    )
    var wrapCoordinates: String?

    @XmlSerialName(
        value = "o:print",
        namespace = "urn:schemas-microsoft-com:office:office",
        "o"
    )
    /**
     * print is typed as MSTrueFalse rather than a free string.
     */
    var print: MSTrueFalse?


}
