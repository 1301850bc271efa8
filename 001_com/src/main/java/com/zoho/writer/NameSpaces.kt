/*
 * Holds the XML namespace URIs that qualify Metadata's serialized elements.
 */
package com.zoho.writer

object NameSpaces {
    const val OPF = "http://www.idpf.org/2007/opf"
    /**
     * Metadata writes elements in this namespace with the "dc" prefix.
     */
    const val DC = "http://purl.org/dc/elements/1.1/"
}
