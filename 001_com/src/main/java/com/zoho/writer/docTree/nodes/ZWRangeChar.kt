package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWFieldStyle

/**
 * Base class for range field characters.
 */
abstract class ZWRangeChar(char: String, fieldStyle: ZWFieldStyle) :
    ZWFieldCharacter(0, 0, fieldStyle, char)
