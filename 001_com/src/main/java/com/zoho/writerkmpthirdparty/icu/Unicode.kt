package com.zoho.writerkmpthirdparty.icu

/**
 * Provides the direction property of a Unicode code point.
 *
 * Character direction is the basis for the
 * Unicode bidirectional algorithm.
 *
 * @param codePoint The code point to get the direction of.
 * @return The direction property of the code point.
 */
external fun charDirection(codePoint:Int):Int
