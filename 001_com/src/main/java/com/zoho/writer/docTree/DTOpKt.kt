/*
 * A leading character from this set keeps an insert op from merging.
 */
package com.zoho.writer.docTree

internal val blockCharsWithoutCell = setOf('\u0010','\u0011','\uEEFE', '\uEEFF', '\u0012')
