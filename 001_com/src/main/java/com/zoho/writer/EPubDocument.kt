/*
 * Builds an EPUB package document in memory from metadata, a manifest of two XHTML files and a
 * spine that orders them. It then serializes the package to indented XML and prints it.
 */
package com.zoho.writer

import kotlin.collections.listOf
import kotlinx.serialization.encodeToString
import nl.adaptivity.xmlutil.serialization.XML

fun main() {
    val xml = XML {
        indentString = "  "
        repairNamespaces = false // Disable automatic namespace generation
    }


    val metadata = Metadata(
        title = Title("Document Name"),
        date = OpfDate("2024-10-28T12:00:00Z"),
        identifier = Identifier( id = "rid", value = "urn:uuid:416424ca-f389-464d-90e3-a57f0ae99d2d"),
        language = Language("en-US"),
        creator = Creator("Sample Editor"),
        meta = listOf(
            Meta(property = "dcterms:modified", value = "2024-10-28T12:00:00Z")
        )
    )

    val manifest = Manifest(
        listOf(
            ManifestItem("nav", "xhtmls/nav.xhtml", "application/xhtml+xml", "nav"),
            ManifestItem("index", "xhtmls/index.xhtml", "application/xhtml+xml")
        )
    )

    val spine = Spine(
        listOf(
            ItemRef("nav", "no"),
            ItemRef("index")
        )
    )

    // uniqueIdentifier must equal the Identifier id "rid" above, and each spine ItemRef must name
    // a manifest item id.
    val pkg = Package(metadata, manifest, spine, version = "3.0", uniqueIdentifier = "rid")

    val xmlString = xml.encodeToString<Package>(pkg)
    println(xmlString)
}
