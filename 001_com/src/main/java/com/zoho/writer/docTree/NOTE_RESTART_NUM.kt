/*
 * Integer codes for note numbering restart modes: continuous, per section, per page.
 */
package com.zoho.writer.docTree

object NOTE_RESTART_NUM {
    const val CONTINUOUS:Int = 0
    const val EACH_SECTION:Int = 1
    const val EACH_PAGE:Int = 2
}
