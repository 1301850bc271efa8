/*
 * Joins a match's first two capture groups into a bracketed pair, for example "[a, b]".
 */
package com.zoho.writer.conversion

import kotlin.text.MatchResult

internal object MatchPairFormatter : (MatchResult) -> String {
    override fun invoke(match: MatchResult): String {
        return "[" + match.groupValues[1] + ", " + match.groupValues[2] + "]"
    }
}
