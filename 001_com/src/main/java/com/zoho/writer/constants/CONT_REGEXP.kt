/*
 * Builds BLOCKSTART from a newline and NONEDITABLE_BLOCK_FIELDS; PARAEND and PORTION_END repeat
 * it.
 */
package com.zoho.writer.constants

object CONT_REGEXP {

    const val NONEDITABLE_BLOCK_FIELDS: String = ""
    val BLOCKSTART: String = "\n$NONEDITABLE_BLOCK_FIELDS"
    val PARAEND: String = "$BLOCKSTART"
    val PORTION_END: String = "$PARAEND"
}
