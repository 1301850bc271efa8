package com.zoho.writerkmpthirdparty.icu

/**
 * Each value packs its UDisplayContextType value above the low 8 bits and the option index in
 * those bits. For example, CAPITALIZATION_FOR_STANDALONE is (1 shl 8) + 4 = 260.
 */
enum class UDisplayContext(val value: Int) {

    // Codes to be used as the
    // value of a UDisplayContext setting
    // Dialect handling
    UDISPCTX_STANDARD_NAMES((UDisplayContextType.UDISPCTX_TYPE_DIALECT_HANDLING.value shl 8) + 0),
    UDISPCTX_DIALECT_NAMES((UDisplayContextType.UDISPCTX_TYPE_DIALECT_HANDLING.value shl 8) + 1),

    // Capitalization
    UDISPCTX_CAPITALIZATION_NONE((UDisplayContextType.UDISPCTX_TYPE_CAPITALIZATION.value shl 8) + 0),
    UDISPCTX_CAPITALIZATION_FOR_MIDDLE_OF_SENTENCE((UDisplayContextType.UDISPCTX_TYPE_CAPITALIZATION.value shl 8) + 1),
    UDISPCTX_CAPITALIZATION_FOR_BEGINNING_OF_SENTENCE((UDisplayContextType.UDISPCTX_TYPE_CAPITALIZATION.value shl 8) + 2),
    UDISPCTX_CAPITALIZATION_FOR_UI_LIST_OR_MENU((UDisplayContextType.UDISPCTX_TYPE_CAPITALIZATION.value shl 8) + 3),
    UDISPCTX_CAPITALIZATION_FOR_STANDALONE((UDisplayContextType.UDISPCTX_TYPE_CAPITALIZATION.value shl 8) + 4),

    // Displayed string length
    UDISPCTX_LENGTH_FULL((UDisplayContextType.UDISPCTX_TYPE_DISPLAY_LENGTH.value shl 8) + 0),      // The full names are preferred over the short ones.
    UDISPCTX_LENGTH_SHORT((UDisplayContextType.UDISPCTX_TYPE_DISPLAY_LENGTH.value shl 8) + 1),     // The short names are preferred over the full ones.

    // String substitution
    UDISPCTX_SUBSTITUTE((UDisplayContextType.UDISPCTX_TYPE_SUBSTITUTE_HANDLING.value shl 8) + 0), // Substitution of unknown codes is enabled.
    UDISPCTX_NO_SUBSTITUTE((UDisplayContextType.UDISPCTX_TYPE_SUBSTITUTE_HANDLING.value shl 8) + 1);
}
