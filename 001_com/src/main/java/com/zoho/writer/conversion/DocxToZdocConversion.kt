package com.zoho.writer.conversion

import com.zoho.writer.docTree.styles.bodyFormat.ListObject
import com.zoho.writer.docTree.styles.bodyFormat.ZWListType

private fun appendDummyListLevel(): ListObject {
    val listObject = ListObject(
    )

    // Covers nine levels, level0 to level8, each a default unordered list starting at 1.
    for (i in 0..8) {
        listObject["level$i"].apply {
            type = ZWListType.defaultUnorderedList
            startsWith = 1
            ltype = ZWListType.defaultUnorderedList
        }
    }

    return listObject
}
