/*
 * Holds the XML namespace URIs and prefixes for WordprocessingML, DrawingML, VML, charts, diagrams
 * and document-property parts as compile-time constants, one nested object per namespace. Every
 * object has a NAME_SPACE, and all but CONTENTTYPE pair it with a PREFIX. Because each value is a
 * const val, callers can use it in annotation arguments as well as in ordinary code.
 */
package com.zoho.writer.conversion.mswModel

 object MSXMLSCHEMA {
     object WORD {
        /**
         * Main WordprocessingML namespace of the transitional Open XML schema, which holds the
         * core body, paragraph and run elements.
         */
        const val NAME_SPACE = "http://schemas.openxmlformats.org/wordprocessingml/2006/main"
        const val PREFIX = "w"
    }

    object WORD10 {
        /**
         * Legacy namespace written in urn form rather than as an http URL, unlike the Open XML
         * namespaces above.
         */
        const val NAME_SPACE = "urn:schemas-microsoft-com:office:word"
        const val PREFIX = "w10"
    }

    object WORD14 {
        /**
         * WORD14 and WORD15 are Word's 2010 and 2012 extension namespaces, which readers may skip
         * through the markup-compatibility rules.
         */
        const val NAME_SPACE = "http://schemas.microsoft.com/office/word/2010/wordml"
        const val PREFIX = "w14"
    }

    object WORD15 {
        const val NAME_SPACE = "http://schemas.microsoft.com/office/word/2012/wordml"
        const val PREFIX = "w15"
    }

    object RELATIONSHIPS {
        const val NAME_SPACE = "http://schemas.openxmlformats.org/officeDocument/2006/relationships"
        const val PREFIX = "r"
    }
    object WORD_DRAWING {
        const val NAME_SPACE = "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"
        const val PREFIX = "wp"
    }
    object SHAPES {
        /**
         * The object is named SHAPES, but its URI is the PresentationML main namespace, bound to
         * prefix p.
         */
        const val NAME_SPACE = "http://schemas.openxmlformats.org/presentationml/2006/main"
        const val PREFIX = "p"
    }
    object DRAWING_MAIN {
        const val NAME_SPACE = "http://schemas.openxmlformats.org/drawingml/2006/main"
        const val PREFIX = "a"
    }
    object PICTURE {
        const val NAME_SPACE = "http://schemas.openxmlformats.org/drawingml/2006/picture"
        const val PREFIX = "pic"
    }
    object CONTENTTYPE {
        /**
         * Only a namespace is defined here, so a writer must give its own prefix or declare it as
         * the default namespace.
         */
        const val NAME_SPACE = "http://schemas.openxmlformats.org/package/2006/content-types"
    }
    object SPACE_PRESERVE {
        /**
         * The xml prefix is reserved and always bound to this URI, and it carries the
         * xml:space="preserve" attribute that keeps leading and trailing whitespace in text.
         */
        const val NAME_SPACE = "http://www.w3.org/XML/1998/namespace"
        const val PREFIX = "xml"
    }
    object MARKUP_COMPATIBILITY {
        /**
         * Markup-compatibility namespace, whose Ignorable attribute lists the extension prefixes
         * that a reader may skip.
         */
        const val NAME_SPACE = "http://schemas.openxmlformats.org/markup-compatibility/2006"
        const val PREFIX = "mc"
    }
    object MATH {
        const val NAME_SPACE = "http://schemas.openxmlformats.org/officeDocument/2006/math"
        const val PREFIX = "m"
    }
    object WORD_14_DRAWING {
        const val NAME_SPACE = "http://schemas.microsoft.com/office/word/2010/wordprocessingDrawing"
        const val PREFIX = "wp14"
    }
    object VML {
        const val NAME_SPACE = "urn:schemas-microsoft-com:vml"
        const val PREFIX = "v"
    }
    object OFFICE {
        const val NAME_SPACE = "urn:schemas-microsoft-com:office:office"
        const val PREFIX = "o"
    }
    object SHAPE {
        const val NAME_SPACE = "http://schemas.microsoft.com/office/word/2010/wordprocessingShape"
        const val PREFIX = "wps"
    }
    object WORD_PROCESSING_GROUP {
        const val NAME_SPACE = "http://schemas.microsoft.com/office/word/2010/wordprocessingGroup"
        const val PREFIX = "wpg"
    }
    object XML_SCHEMA_INSTANCE {
        const val NAME_SPACE = "http://www.w3.org/2001/XMLSchema-instance"
        const val PREFIX = "xsi"
    }
    object WORD_CHART_RELATION {
        /**
         * Same URI and prefix as CHART, so a change to one must be copied to the other or prefix c
         * would map to two namespaces.
         */
        const val NAME_SPACE = "http://schemas.openxmlformats.org/drawingml/2006/chart"
        const val PREFIX = "c"
    }

    object CHART {
        const val NAME_SPACE = "http://schemas.openxmlformats.org/drawingml/2006/chart"
        const val PREFIX = "c"
    }

    object WORD_DIAGRAM_RELATION {
        const val NAME_SPACE = "http://schemas.openxmlformats.org/drawingml/2006/diagram"
        const val PREFIX = "dgm"
    }

    object DIAGRAM_DRAWING {
        const val NAME_SPACE = "http://schemas.microsoft.com/office/drawing/2008/diagram"
        const val PREFIX = "dsp"
    }

    object CUSTOM_PROPERTIES_TYPE {
        const val NAME_SPACE = "http://schemas.openxmlformats.org/officeDocument/2006/custom-properties"
        const val PREFIX = ""
    }

    object DOC_PROPS_TYPE {
        const val NAME_SPACE = "http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes"
        const val PREFIX = "vt"
    }

    object CHART_STYLE {
        const val NAME_SPACE = "http://schemas.microsoft.com/office/drawing/2012/chartStyle"
        const val PREFIX ="cs"
    }


}
