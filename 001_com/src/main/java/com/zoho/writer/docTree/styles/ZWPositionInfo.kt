/*
 * Sealed base for ZWPositionH and ZWPositionV, which both override these three properties.
 */
package com.zoho.writer.docTree.styles

sealed class ZWPositionInfo {

    abstract var from: String
    abstract var type: String
    /**
     * Nullable; both getDefault factories leave it null.
     */
    abstract var alignVal: String?

}
