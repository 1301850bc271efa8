/*
 * Holds the mail merge type values: matrix choice or plain text.
 */
package com.zoho.writer.constants

object MAILMERGE_TYPE {
    const val MATRIX_CHOICE = "matrix_choice"
    const val TEXT = "text"
}
