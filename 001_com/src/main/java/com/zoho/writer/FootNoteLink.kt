/*
 * Adds a superscript Arial link to an HTML block, showing the text in square brackets.
 */
package com.zoho.writer

import kotlinx.html.HtmlBlockTag
import kotlinx.html.a
import kotlinx.html.style

internal class FootNoteLink(private val sid: String, private val text: String) :
    (HtmlBlockTag) -> Unit {
    override fun invoke(visitZWNode: HtmlBlockTag) {
        // The href points to the fragment "fnt_ref_" plus sid, so the target needs that id.
        visitZWNode.a(href = "#fnt_ref_$sid") {
            style = "vertical-align: super; font-family: arial;"
            +"[$text]"
        }
    }
}
