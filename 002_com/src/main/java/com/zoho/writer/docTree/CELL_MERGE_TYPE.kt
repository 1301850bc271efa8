/*
 * Groups the four string codes used as cell merge type values.
 */
package com.zoho.writer.docTree

object CELL_MERGE_TYPE {
    const val FC = "fc"
    const val VMP = "vmp"
    const val HMP = "hmp"
    const val NONE = "none"

}
