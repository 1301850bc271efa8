/*
 * Link schemes, each paired with a string value, such as Https with HTTPS.
 */
package com.zoho.writer.docTree.styles

public enum class ZWShapeNVDLinkSchemeType(public val value: String) {
    NoScheme("NO_SCHEME"),
    Http("HTTP"),
    Https("HTTPS")
}
