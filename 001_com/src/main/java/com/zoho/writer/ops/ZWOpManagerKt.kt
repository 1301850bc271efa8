@file:JvmName("ZWOpManagerKt")

package com.zoho.writer.ops

/**
 * Stops at the first string that doesn't fit; "ab","cd" with maxLen 4 gives "ab".
 */
public fun concatWithLimit(strings: List<String>, maxLen: Int = 100): String {
    // Accumulate strings until adding another would exceed maxLen
    val sb = StringBuilder()
    for (str in strings) {
        val next = if (sb.isEmpty()) str else ",$str"
        if (sb.length + next.length > maxLen) break
        sb.append(next)
    }
    return sb.toString()
}
