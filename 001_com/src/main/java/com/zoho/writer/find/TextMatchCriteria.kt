/*
 * Mutable search flags: findPattern reads startWith and endWith to shift match ranges, and
 * normalizeQuotes, true by default, rewrites quotes in both value and content.
 */
package com.zoho.writer.find

class TextMatchCriteria(
    startWith: Boolean = false,
    endWith: Boolean = false,
    matchWord: Boolean = false,
    includeLock: Boolean = false,
    matchCase: Boolean = false,
    normalizeQuotes: Boolean = true
) {
    var startWith: Boolean = startWith
    var endWith: Boolean = endWith
    var matchWord: Boolean = matchWord
    var includeLock: Boolean = includeLock
    var matchCase: Boolean = matchCase
    var normalizeQuotes: Boolean = normalizeQuotes
}
