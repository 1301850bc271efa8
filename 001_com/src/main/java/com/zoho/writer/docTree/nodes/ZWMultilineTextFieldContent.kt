/*
 * Keeps an ordered list of paragraphs owned by a run. Each paragraph is created at offsets 0 and 0
 * and appended in the order it is created.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWParaStyle

abstract class ZWMultilineTextFieldContent : AbsZWRun() {
    private val paragraphList: MutableList<ZWParagraph> = mutableListOf()

    fun getParagraphs(): List<ZWParagraph> {
        // Returns the live backing list, so paragraphs added later show through it.
        return paragraphList
    }

    fun createParagraph(paraStyle: ZWParaStyle): ZWParagraph {
        val zwParagraphObj = ZWParagraph(0, 0, paraStyle)
        this.paragraphList.add(zwParagraphObj)
        return zwParagraphObj
    }

    fun createParagraph(): ZWParagraph {
        return this.createParagraph(ZWParaStyle())
    }

}
