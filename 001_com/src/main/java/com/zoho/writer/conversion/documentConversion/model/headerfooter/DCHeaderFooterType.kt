/*
 * The three tags a DCHeader or DCFooter can carry; both start at DEFAULT.
 */
package com.zoho.writer.conversion.documentConversion.model.headerfooter

enum class DCHeaderFooterType {
    DEFAULT,
    FIRST,
    EVEN
}
