/*
 * Lists placeholder kinds, each paired with the uppercase string that ZWNonVisualPlaceHolder
 * stores in its type field.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("placeHolder")
enum class ZWNonVisualPlaceHolderType(val value: String) {
    Title("TITLE"),
    TextBody("TXTBODY"),
    DateTime("DATETIME"),
    Footer("FOOTER"),
    Slidenum("SLIDENUM"),
    Content("CONTENT"),
    Text("TXT"),
    SubTitle("SUBTITLE"),
    Pict("PICT"),
    ClipArt("CLIPART"),
    Chart("CHART"),
    Table("TABLE"),
    SmartArt("SMARTART"),
    Media("MEDIA"),
    Body("BODY")
}
