package com.zoho.writer.conversion.documentConversion.model.style

/**
 * Named style elements in an OOXML document's `styles.xml`.
 */
enum class DCStyleType {
    /**
     * Values mirror the w:type values a styles.xml style can carry.
     */
    PARAGRAPH, //                 paragraph style
    CHARACTER, //                 character style
    TABLE,     //                 table style
    NUMBERING, //                 numbering style
}
