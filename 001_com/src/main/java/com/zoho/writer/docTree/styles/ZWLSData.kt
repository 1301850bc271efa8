package com.zoho.writer.docTree.styles

/**
 * A paragraph's list reference, as stored (ZWListStyleData) or computed (ZWComputedListStyleData):
 * the list's id and the paragraph's level in it.
 */
interface ZWLSData {
    var id: Int
    var listLevel: Int
}
