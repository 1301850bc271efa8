package com.zoho.writer.conversion.documentConversion.html.css

/**
 * The token kinds.
 */
enum class CssTokenType {
    IDENT,
    ATKEYWORD,
    STRING,
    HASH,
    NUMBER,
    PERCENTAGE,
    DIMENSION,
    /**
     * The lexeme spans the whole `url(...)`, including its quotes.
     */
    URI,          // url( ... )
    CDO,          // <!--
    CDC,          // -->
    COMMENT,
    WHITESPACE,
    DELIM         // a single character with no other role
}
