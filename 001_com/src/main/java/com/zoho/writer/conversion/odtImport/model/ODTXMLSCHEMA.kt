/*
 * Holds the XML namespace URIs and prefixes of the OpenDocument format, with one constant object
 * per vocabulary, each pairing a NAME_SPACE URI with its customary PREFIX. Namespace-aware XML
 * matching identifies a name by its URI, because a file may bind any prefix to it.
 */
package com.zoho.writer.conversion.odtImport.model

/**
 * Nested objects with const vals are compile-time constants, so each reference is inlined where it
 * is used.
 */
object ODTXMLSCHEMA {
    object OFFICE {
        const val NAME_SPACE = "urn:oasis:names:tc:opendocument:xmlns:office:1.0"
        const val PREFIX = "office"
    }

    object STYLE {
        const val NAME_SPACE = "urn:oasis:names:tc:opendocument:xmlns:style:1.0"
        const val PREFIX = "style"
    }

    object TEXT{
        const val NAME_SPACE = "urn:oasis:names:tc:opendocument:xmlns:text:1.0"
        const val PREFIX = "text"
    }

    object TABLE{
        const val NAME_SPACE = "urn:oasis:names:tc:opendocument:xmlns:table:1.0"
        const val PREFIX = "table"
    }

    object DRAW{
        const val NAME_SPACE = "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0"
        const val PREFIX = "draw"
    }

    object FO{
        /**
         * The xsl-fo-compatible URI is an OASIS one, not the W3C XSL-FO namespace, though the
         * attributes mirror XSL-FO.
         */
        const val NAME_SPACE = "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0"
        const val PREFIX = "fo"
    }

    object XLINK{
        /**
         * Unlike most entries, XLINK uses the W3C URI itself.
         */
        const val NAME_SPACE = "http://www.w3.org/1999/xlink"
        const val PREFIX = "xlink"
    }
    object SVG{
        /**
         * Like FO, this is the OASIS svg-compatible URI, not the W3C SVG namespace.
         */
        const val NAME_SPACE = "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0"
        const val PREFIX = "svg"
    }

    object META{
        const val NAME_SPACE = "urn:oasis:names:tc:opendocument:xmlns:meta:1.0"
        const val PREFIX = "meta"
    }

    object DC{
        /**
         * The Dublin Core URI ends with a slash, which is part of the URI and must match exactly.
         */
        const val NAME_SPACE = "http://purl.org/dc/elements/1.1/"
        const val PREFIX = "dc"
    }

    object NUMBER{
        const val NAME_SPACE = "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0"
        const val PREFIX = "number"
    }

    object MANIFEST{
        const val NAME_SPACE = "urn:oasis:names:tc:opendocument:xmlns:manifest:1.0"
        const val PREFIX = "manifest"
    }

    object LO_EXT{
        /**
         * This URI sits outside the OASIS urn space and marks experimental extensions.
         */
        const val NAME_SPACE = "urn:org:documentfoundation:names:experimental:office:xmlns:loext:1.0"
        const val PREFIX = "loext"
    }

    object XML{
        /**
         * The Namespaces in XML rules permanently bind the xml prefix to this URI, so documents
         * never declare it.
         */
        const val NAME_SPACE = "http://www.w3.org/XML/1998/namespace"
        const val PREFIX = "xml"
    }

    object CONFIG{
        const val NAME_SPACE = "urn:oasis:names:tc:opendocument:xmlns:config:1.0"
        const val PREFIX = "config"
    }
}
