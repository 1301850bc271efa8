/*
 * A predicate that keeps only map entries whose key starts with "font-" and ignores their values.
 */
package com.zoho.writer

import kotlin.text.startsWith

internal object FontStyleEntryFilter : (MutableMap.MutableEntry<String, Any>) -> Boolean {
    override fun invoke(e: MutableMap.MutableEntry<String, Any>): Boolean {
        return e.key.startsWith("font-")
    }
}
