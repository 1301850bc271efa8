/*
 * Maps a CSS alignment keyword to ZWAlignmentType: end becomes right, start becomes left, both
 * becomes justify, and any unmatched or differently cased value falls back to left.
 */
@file:JvmName("HtmlCopyKt")

package com.zoho.writer

import com.zoho.writer.docTree.styles.ZWAlignmentType

public fun String.cssAlignToZWAlign(): ZWAlignmentType {
    return when (this) {
        "center" -> ZWAlignmentType.center
        "justify" -> ZWAlignmentType.justify
        "end" -> ZWAlignmentType.right
        "both" -> ZWAlignmentType.justify
        "left" -> ZWAlignmentType.left
        "right" -> ZWAlignmentType.right
        "start" -> ZWAlignmentType.left
        else -> ZWAlignmentType.left
    }
}
