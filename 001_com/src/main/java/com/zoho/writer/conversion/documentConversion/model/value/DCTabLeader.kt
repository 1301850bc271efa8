/*
 * Kinds of leader fill for tab stops; DCTabStop defaults to NONE.
 */
package com.zoho.writer.conversion.documentConversion.model.value

enum class DCTabLeader {
    NONE,
    DOT,
    HYPHEN,
    UNDERSCORE,
    HEAVY,
    MIDDLE_DOT,
}
