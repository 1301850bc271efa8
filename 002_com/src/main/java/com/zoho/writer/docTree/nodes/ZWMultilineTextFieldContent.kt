/*
 * Keeps paragraphs in creation order for a multi-line field run; createParagraph appends and
 * returns each one, and getParagraphs exposes the list as a List.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWParaStyle

abstract class ZWMultilineTextFieldContent : AbsZWRun() {
    private val paragraphList = mutableListOf<ZWParagraph>()
    fun getParagraphs(): List<ZWParagraph> = paragraphList
    @JvmOverloads
    fun createParagraph(paraStyle: ZWParaStyle = ZWParaStyle()): ZWParagraph {
        val zwParagraphObj = ZWParagraph(0, 0, paraStyle)
        paragraphList.add(zwParagraphObj)
        return zwParagraphObj
    }
}
