package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

/* pageno_format
    0: decimal
    1: Uppercase roman
    2: lowercase roman
    3: Uppercase alphabets
    4: lowercase alphabet

*/
@Serializable
internal enum class ZWPageNumberFormat(val value:Int) {
    /**
     * Serialized by constant name; value holds the integer code that pageno_format uses.
     */
    decimal(0),
    upperRoman(1),
    lowerRoman(2),
    upperAlpha(3),
    lowerAlpha(4);

}
