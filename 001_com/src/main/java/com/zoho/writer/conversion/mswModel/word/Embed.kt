/*
 * Shared properties of embedded-font elements, implemented by EmbedBold and EmbedBoldItalic.
 */
package com.zoho.writer.conversion.mswModel.word

interface Embed {
    var id: String
    var fontKey: String
    var msSubSetted: String
}
