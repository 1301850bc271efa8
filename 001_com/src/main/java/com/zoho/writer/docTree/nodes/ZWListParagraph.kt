/*
 * Paragraph node for list items, built from a range and list paragraph style.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ListLevel
import com.zoho.writer.docTree.styles.ZWListParaStyle
import com.zoho.writer.utils.Utils

class ZWListParagraph(
    start:Int = 0,
    end:Int = 0,
    style: ZWListParaStyle
): ZWParagraph(start, end, style) {
    /**
     * Every argument is optional: the id defaults to a random number, the style comes from id and
     * level, and start and end are 0.
     */
    @JvmOverloads
    constructor(id:Int = Utils.getRandomNumber(8), listLevel: ListLevel = ListLevel.level0,
                listStyle: ZWListParaStyle = ZWListParaStyle.getDefaultListParaStyle(id, listLevel)):
            this(0,0,listStyle)
}
