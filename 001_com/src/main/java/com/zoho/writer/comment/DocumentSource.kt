/*
 * Where a document came from; each value string equals its constant's name.
 */
package com.zoho.writer.comment

enum class DocumentSource(val value: String) {
    ORIGINAL("ORIGINAL"),
    COPIED("COPIED"),
    IMPORTED("IMPORTED")
}
