package com.zoho.writer.conversion.documentConversion.model.value

/**
 * Arrowhead types for line endings.
 */
public enum class DCArrowhead {

    /** No arrowhead (flat end). */
    NONE,

    /** Standard arrow. */
    ARROW,

    /** Open triangle. */
    TRIANGLE,

    /** Stealth / swept-back arrow. */
    STEALTH,

    /** Diamond shape. */
    DIAMOND,

    /** Oval / circle. */
    OVAL,
}
