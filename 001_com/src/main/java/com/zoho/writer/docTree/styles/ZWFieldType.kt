package com.zoho.writer.docTree.styles

/**
 * Enum representing the type of a field.
 */
enum class ZWFieldType {
    /**
     * Names are lowercase; valueOf needs exact case, and reordering changes ordinals.
     */
    comment,
    fillablefield,
    link,
    autofield,
    placeholder,
    bookmark,
    endnote,
    footnote,
    dummy,
    namedrange
}
