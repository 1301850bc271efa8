package com.zoho.writer.conversion.documentConversion.model.numbering

/** How a multi-level list numbers itself. */
enum class DCMultiLevelType {
    SINGLE,
    MULTI,
    HYBRID
}
