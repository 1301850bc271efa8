/*
 * Central table of XML prefix and namespace URI pairs for the Word document, drawing, VML and
 * package vocabularies, with one nested object per vocabulary. Every value is a const val, so each
 * string is a compile-time constant that annotation arguments such as XmlSerialName may reference,
 * as MSCustomProperties does. Keeping a prefix and its URI in one object lets a model class take
 * both from the same place.
 */
package com.zoho.writer.conversion.mswModel

/**
 * Maintain list of prefixes and namespaces of MSW
 */
object MSXMLSCHEMA {

    /**
     * Main WordprocessingML vocabulary, which holds the document body elements under the w prefix.
     */
    object WORD {
        const val PREFIX = "w"
        const val NAME_SPACE =
            "http://schemas.openxmlformats.org/wordprocessingml/2006/main"
    }

    object WORD10 {
        const val PREFIX = "w10"
        const val NAME_SPACE = "urn:schemas-microsoft-com:office:word"
    }

    /**
     * w14 and w15 extend the main Word vocabulary, and Office Open XML markup compatibility (the
     * mc prefix) lets readers that lack them ignore such elements.
     */
    object WORD14 {
        const val PREFIX = "w14"
        const val NAME_SPACE =
            "http://schemas.microsoft.com/office/word/2010/wordml"
    }

    object WORD15 {
        const val PREFIX = "w15"
        const val NAME_SPACE =
            "http://schemas.microsoft.com/office/word/2012/wordml"
    }

    object RELATIONSHIPS {
        const val PREFIX = "r"
        const val NAME_SPACE =
            "http://schemas.openxmlformats.org/officeDocument/2006/relationships"
    }

    object WORD_DRAWING {
        const val PREFIX = "wp"
        const val NAME_SPACE =
            "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"
    }

    object SHAPES {
        const val PREFIX = "p"
    }

    object DRAWING_MAIN {
        const val PREFIX = "a"
        const val NAME_SPACE =
            "http://schemas.openxmlformats.org/drawingml/2006/main"
    }

    object PICTURE {
        const val PREFIX = "pic"
        const val NAME_SPACE =
            "http://schemas.openxmlformats.org/drawingml/2006/picture"
    }

    object CONTENTTYPE {
        const val NAME_SPACE =
            "http://schemas.openxmlformats.org/package/2006/content-types"
    }

    /**
     * The XML standard reserves the xml prefix and binds it to this URI. It carries attributes
     * such as xml:space="preserve", which keeps leading and trailing spaces in text.
     */
    object SPACE_PRESERVE {
        const val PREFIX = "xml"
        const val NAME_SPACE ="http://www.w3.org/XML/1998/namespace"
    }

    object MARKUP_COMPATIBILITY {
        const val PREFIX = "mc"
        const val NAME_SPACE ="http://schemas.openxmlformats.org/markup-compatibility/2006"
    }

    object MATH {
        const val PREFIX = "m"
        const val NAME_SPACE = "http://schemas.openxmlformats.org/officeDocument/2006/math"
    }

    object WORD_14_DRAWING {
        const val PREFIX = "wp14"
        const val NAME_SPACE = "http://schemas.microsoft.com/office/word/2010/wordprocessingDrawing"
    }

    /**
     * VML shape elements, which pair with the o prefix of OFFICE for Office-specific shape
     * attributes.
     */
    object VML {
        const val PREFIX = "v"
        const val NAME_SPACE = "urn:schemas-microsoft-com:vml"
    }

    object OFFICE {
        const val PREFIX = "o"
        const val NAME_SPACE = "urn:schemas-microsoft-com:office:office"
    }

    object SHAPE {
        const val PREFIX = "wps"
        const val NAME_SPACE =
            "http://schemas.microsoft.com/office/word/2010/wordprocessingShape"
    }

    object WORD_PROCESSING_GROUP {
        const val PREFIX = "wpg"
        const val NAME_SPACE =
            "http://schemas.microsoft.com/office/word/2010/wordprocessingGroup"
    }

    object DOC_PROPS_TYPE {
        const val PREFIX = "vt"
        const val NAME_SPACE =
            "http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes"
    }

    object CUSTOM_PROPERTIES_TYPE {
        const val PREFIX = ""
        const val NAME_SPACE = "http://schemas.openxmlformats.org/officeDocument/2006/custom-properties"
    }

    /**
     * DrawingML chart vocabulary, used for charts embedded in drawings.
     */
    object WORD_CHART_RELATION {
        const val NAME_SPACE =
            "http://schemas.openxmlformats.org/drawingml/2006/chart"
        const val PREFIX = "c"
    }
}
