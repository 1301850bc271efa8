/*
 * Maps a regex match to the full text it matched.
 */
package com.zoho.writer.docTree.nodes

internal object MatchValueExtractor : (MatchResult) -> CharSequence {
    override fun invoke(it: MatchResult): CharSequence {
        return it.value
    }
}
