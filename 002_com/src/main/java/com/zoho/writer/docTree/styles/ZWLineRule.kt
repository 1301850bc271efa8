/*
 * Line-rule options; serialization uses constant names, while value holds a separate string.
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
