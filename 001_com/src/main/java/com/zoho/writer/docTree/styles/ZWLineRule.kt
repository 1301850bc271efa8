/*
 * Enumerates line rules, each entry carrying its own string form in value.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
enum class ZWLineRule(val value: String) {
    Auto("auto"),
    AtLeast("atLeast"),
    Exact("exact"),
    Exactly("exactly")
}
