/*
 * Top-level helpers for plain-text conversion. Raw bytes are read into a string, built into a tree
 * by PlainText and serialized with toZDoc. The reverse path takes a tree back to bytes of its text
 * content.
 */
@file:JvmName("PlainTextKt")

package com.zoho.writer.conversion

import com.zoho.writer.builder.toZDoc
import com.zoho.writer.docTree.nodes.ZWDocument
import korlibs.io.file.std.VfsFileFromData
import korlibs.io.lang.toByteArray

val charToRemoveRegex = Regex("[\u2028\u2029]")


/**
 * Any exception that PlainText throws on invalid characters propagates to the caller.
 */
suspend fun plainTextToZDoc(byteArray: ByteArray) : ByteArray {
    val file = VfsFileFromData(byteArray)
    val s = file.readString()
    val absTree = PlainText(s).absTree
    return toZDoc(absTree)
}

fun ZWDocument.toTextFile(): ByteArray {
    return this.getTextContent(this).toByteArray()
}

/**
 * A string with no delimiter gives an empty list, not a list holding the string. "a,b" split on
 * "," gives ["a", ",", "b"]. A trailing delimiter adds a final "".
 */
fun String.splitKeeping(delimiter : String): List<String>  {
    val text = this

    var nextIndex = text.indexOf(delimiter)
    if (nextIndex == -1) return listOf()

    var currentOffset = 0
    val result = mutableListOf<String>()
    do {
        result.add(text.substring(currentOffset, nextIndex))
        result.add(delimiter)

        currentOffset = nextIndex + delimiter.length
        nextIndex = text.indexOf(delimiter, currentOffset)
    } while (nextIndex != -1)
    result.add(text.substring(currentOffset, text.length))
    return result
}
