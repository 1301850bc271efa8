/*
 * Builds random ids and numbers from Kotlin's default Random, and also holds a shared Json
 * instance, a shallow array copy and a web-address check.
 */
package com.zoho.writer.utils

import com.zoho.writer.docTree.styles.ZWTableCol
import kotlinx.serialization.json.Json

object Utils {

    val json: Json = Json.Default

    fun getRandomString(length: Int): String {
        // Draws from 62 letters and digits; length 0 gives an empty string.
        val allowedChars = ('A'..'Z') + ('a'..'z') + ('0'..'9')
        return (1..length)
            .map { allowedChars.random() }
            .joinToString("")
    }

    fun getRandomNumberAsString(length: Int): String {
        // Zero is excluded, so the result never starts with zero.
        val allowedChars = '1'..'9'
        return (1..length)
            .map { allowedChars.random() }
            .joinToString("")
    }

    fun getRandomNumber(length: Int): Int {
        // Parsing throws for length 0, and from length 10 on whenever the value exceeds
        // Int.MAX_VALUE.
        return getRandomNumberAsString(length).toInt()
    }

    // Random id shaped like "I" + 8-4-4-4-12 alphanumeric groups
    fun getCommentZUID(): String {
        // The result is always 37 characters long.
        return "I${getRandomString(8)}-${getRandomString(4)}-${getRandomString(4)}-${
            getRandomString(
                4
            )
        }-${getRandomString(12)}"
    }

    fun clone(array: Array<ZWTableCol>): Array<ZWTableCol> {
        // This is a shallow copy, so elements are shared with the original.
        return array.clone()
    }


    // True if the string contains an http(s)/ftp(s) or www-style address
    fun isWebImage(imageUrl: String): Boolean {
        val webImageRegex =
            Regex("(ht|f)(tp|tps)://(?:www\\.|(?!www))[^\\s.]+\\.[^\\s/]{2,}|www\\.\\S+\\.[^\\s/]{2,}")
        return webImageRegex.containsMatchIn(imageUrl)
    }
}
